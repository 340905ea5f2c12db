/*
 * Holds the data for one row of a multi-type comment list, where the adapter reads getItemType to
 * choose the row's layout. The row carries a first-level comment's id, that comment's user id and
 * two positions, all set through plain setters and read back unchanged.
 */
package com.tool.audio.ui.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentCollectionBean implements MultiItemEntity {

    private String first_level_comment_id;// 一级评论id
    private String first_level_comment_user_id;//一级评论用户id
    /**
     * This is a long, while first_level_comment_position below is an int, so using it as a list
     * index needs a cast to int.
     */
    private long position;//点击位置
    private int first_level_comment_position;//一级评论位置


    public String getFirst_level_comment_id() {
        return first_level_comment_id;
    }

    public void setFirst_level_comment_id(String first_level_comment_id) {
        this.first_level_comment_id = first_level_comment_id;
    }

    public String getFirst_level_comment_user_id() {
        return first_level_comment_user_id;
    }

    public void setFirst_level_comment_user_id(String first_level_comment_user_id) {
        this.first_level_comment_user_id = first_level_comment_user_id;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public int getFirst_level_comment_position() {
        return first_level_comment_position;
    }

    public void setFirst_level_comment_position(int first_level_comment_position) {
        this.first_level_comment_position = first_level_comment_position;
    }

    @Override
    public int getItemType() {
        return CommentEntity.TYPE_COMMENT_COLLECTION;
    }
}
