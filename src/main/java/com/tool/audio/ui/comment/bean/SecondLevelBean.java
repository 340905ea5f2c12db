/*
 * Carries one reply row for the same multi-type list: author, text, the name of the user replied
 * to, time, like count, like state and two flags. getItemType always returns
 * CommentEntity.TYPE_COMMENT_CHILD, the child counterpart of FirstLevelBean's parent type.
 */
package com.tool.audio.ui.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 二级评论（评论列表中的显示项）
 */
public class SecondLevelBean implements MultiItemEntity {

    /**
     * Ids are strings here, as in FirstLevelBean, so compare them with equals, not ==.
     */
    private String id;
    private String userId;
    private String userName;
    private String headImg;
    private String content;
    //被回复的用户昵称
    private String replyUserName;
    private long createTime;
    private long likeCount;
    //点赞状态 0未点赞 1已点赞
    private int isLike;
    //是否为回复
    private int isReply;
    //是否为音频作者
    private int is_author;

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

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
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

    public void setIsLike(int isLike) {
        // Stored as given, with no check that it is 0 or 1.
        this.isLike = isLike;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public int getIs_author() {
        return is_author;
    }

    public void setIs_author(int is_author) {
        this.is_author = is_author;
    }

    @Override
    public int getItemType() {
        return CommentEntity.TYPE_COMMENT_CHILD;
    }
}
