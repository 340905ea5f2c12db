/*
 * Carries one top-level comment row for a multi-type list: its author, text, time, like count and
 * like state, an author flag, the total number of replies, its position in the adapter data and
 * the replies loaded so far. getItemType always returns CommentEntity.TYPE_COMMENT_PARENT, which a
 * multi-type adapter of this library uses to choose the parent layout; reply rows are
 * SecondLevelBean items.
 */
package com.tool.audio.ui.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 一级评论（评论列表中的显示项）
 */
public class FirstLevelBean implements MultiItemEntity {

    private String id;
    private String userId;
    private String userName;
    private String headImg;
    private String content;
    private long createTime;
    private long likeCount;
    //点赞状态 0未点赞 1已点赞
    private int isLike;
    //是否为音频作者
    private int is_author;
    //二级评论总数
    private long s_comment_count;
    //在适配器数据中的位置
    private int position;
    //已加载的二级评论
    private List<SecondLevelBean> secondLevelBeans;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getLikeCount() {
        return likeCount;
    }

    /**
     * Independent of isLike: code that toggles the like state must change this count itself.
     */
    public void setLikeCount(long likeCount) {
        this.likeCount = likeCount;
    }

    public int getIsLike() {
        return isLike;
    }

    /**
     * Stored as given, with no check that it is 0 or 1.
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    public long getS_comment_count() {
        return s_comment_count;
    }

    public void setS_comment_count(long s_comment_count) {
        this.s_comment_count = s_comment_count;
    }

    public int getPosition() {
        return position;
    }

    /**
     * A plain stored value; it changes only through this setter, not when rows move.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public List<SecondLevelBean> getSecondLevelBeans() {
        return secondLevelBeans;
    }

    /**
     * Stores the list itself, not a copy, and the getter returns that same list, so changes
     * through either reference affect this bean; it stays null until set.
     */
    public void setSecondLevelBeans(List<SecondLevelBean> secondLevelBeans) {
        this.secondLevelBeans = secondLevelBeans;
    }

    @Override
    public int getItemType() {
        return CommentEntity.TYPE_COMMENT_PARENT;
    }
}
