package com.tool.audio.ui.comment.bean;

public class CommentEntity {

    public static final int TYPE_COMMENT_PARENT = 1;//父评论 一级评论
    public static final int TYPE_COMMENT_CHILD = 2;//子评论 二级评论

    public static final int TYPE_COMMENT_MORE = 3;//查看全部二级评论

    public static final int TYPE_COMMENT_COLLECTION = 4;//合集一级评论

    public static final int TYPE_COMMENT_EMPTY = 5;//空状态类型

}
