/*
 * Holds the display data of one audio item: title and text fields, the audio path and share URL,
 * author and topic details, share, like and comment counts, and two per-user state ints. Every
 * member is a private field with a plain getter and setter, so values are stored and returned as
 * given, with no checks or derived fields.
 */
package com.tool.audio.common.bean.home;

public class VideoInfoBean {

    /**
     * id : 6
     * title : 小明明文
     * introduction : 这是一篇文章
     * subtitle : 这是一篇这是一篇
     * audio_path : /mp3/20200204/69dca0da7a7254d6b593c7925d3859ad.mp3
     * topic_id : 56
     * author_id : 1
     * create_time : 1580700622
     * cover : /cover/201912/b9e06e8c1c416b1bd0aae097cc5323bb.jpg
     * author_name : 小明
     * author_avatar : /files/20170427/1493282278.jpg
     * topic_name : 天下大同
     * topic_heat : 101
     * share_num : 18
     * give_num : 65
     * comment_num : 3
     * info : 确实的房间里看来克里斯计费卡上纯白哈恐怕
     */

    private long id;
    private String title;
    private String introduction;
    private String subtitle;
    private String audio_path;
    /**
     * Not present in the sample above. It stays null until setAudio_share_url is called, so
     * callers must handle a missing value.
     */
    private String audio_share_url;
    private long topic_id;
    private long author_id;
    private long create_time;
    private String cover;
    private String author_name;
    private String author_avatar;
    private String topic_name;
    private long topic_heat;
    /**
     * Same name and long type as the count in AudioShareNumChangeBean, so that value can be passed
     * straight to setShare_num.
     */
    private long share_num;
    private long give_num;
    /**
     * A long like the total in StartOpenCommentDialogBean, so it can be passed to that constructor
     * without a cast.
     */
    private long comment_num;
    private String info;
    /**
     * Plain int like the state in ChangeFollowStateBean, so a follow change can be copied in with
     * setAuthor_follow_status; it is 0 when never set.
     */
    private int author_follow_status;
    //當前用戶喜歡狀態
    private int give_status;

    /**
     * Returns 0 when the id was never set, which cannot be told apart from a real id of 0.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Returns the path as stored; the sample is a relative path beginning with '/', not a full
     * URL.
     */
    public String getAudio_path() {
        return audio_path;
    }

    public void setAudio_path(String audio_path) {
        this.audio_path = audio_path;
    }

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public void setAuthor_avatar(String author_avatar) {
        this.author_avatar = author_avatar;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public long getTopic_heat() {
        return topic_heat;
    }

    public void setTopic_heat(long topic_heat) {
        this.topic_heat = topic_heat;
    }

    public long getShare_num() {
        return share_num;
    }

    public void setShare_num(long share_num) {
        this.share_num = share_num;
    }

    public long getGive_num() {
        return give_num;
    }

    public void setGive_num(long give_num) {
        this.give_num = give_num;
    }

    public long getComment_num() {
        return comment_num;
    }

    public void setComment_num(long comment_num) {
        this.comment_num = comment_num;
    }

    /**
     * Free text with no length limit here; it is null until set.
     */
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getAuthor_follow_status() {
        return author_follow_status;
    }

    public void setAuthor_follow_status(int author_follow_status) {
        this.author_follow_status = author_follow_status;
    }

    /**
     * Any int may be stored; this class defines no constants for it.
     */
    public int getGive_status() {
        return give_status;
    }

    public void setGive_status(int give_status) {
        this.give_status = give_status;
    }

    public String getAudio_share_url() {
        return audio_share_url;
    }

    public void setAudio_share_url(String audio_share_url) {
        this.audio_share_url = audio_share_url;
    }
}
