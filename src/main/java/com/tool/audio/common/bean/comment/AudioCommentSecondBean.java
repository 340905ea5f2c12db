/*
 * Holds one reply under a first-level audio comment: who wrote it, when, its text, its like count
 * and two 0/1 flags for the viewing user. The fields have getters only, with no setters or
 * constructor, so they keep Java defaults (0 or null) unless filled from outside the class.
 */
package com.tool.audio.common.bean.comment;

/**
 * 音频的二级评论（对一级评论的回复）
 */
public class AudioCommentSecondBean {

    private long id;
    //所属一级评论id
    private long parent_comment_id;
    private long author_id;
    private String author_name;
    private String author_avatar;
    private long create_time;
    private String content;
    //点赞数
    private long follow_number;
    //当前用户点赞状态 0未点赞 1已点赞
    private int is_follow;
    //是否为音频作者 0否 1是
    private int is_author;

    public long getId() {
        return id;
    }

    public long getParent_comment_id() {
        return parent_comment_id;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public long getFollow_number() {
        return follow_number;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_author() {
        return is_author;
    }
}
