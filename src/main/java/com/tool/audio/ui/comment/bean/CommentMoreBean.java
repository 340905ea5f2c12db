/*
 * Models the row that stands for a parent comment's further child comments in a multi-type list.
 * getItemType fixes the type to TYPE_COMMENT_MORE (3), and the fields keep the parent's id and
 * user id, the id of the last comment, a position and a count for the code that handles the row.
 */
package com.tool.audio.ui.comment.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentMoreBean implements MultiItemEntity {

    /**
     * The three ids are declared on one line and stay null until their setters run.
     */
    private String p_user_id, p_id, last_comment_id;
    private long position;
    private long positionCount;

    public String getP_user_id() {
        return p_user_id;
    }

    public void setP_user_id(String p_user_id) {
        this.p_user_id = p_user_id;
    }


    public String getP_id() {
        return p_id;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(long positionCount) {
        this.positionCount = positionCount;
    }

    public String getLast_comment_id() {
        return last_comment_id;
    }

    public void setLast_comment_id(String last_comment_id) {
        this.last_comment_id = last_comment_id;
    }

    @Override
    public int getItemType() {
        return CommentEntity.TYPE_COMMENT_MORE;
    }
}
