/*
 * Bundles an author id with a follow state. The single constructor takes both, so every instance
 * starts with both fields set.
 */
package com.tool.audio.common.bean.eventbus;

/**
 * 作者关注状态改变
 */
public class ChangeFollowStateBean {

    private long author_id;
    /**
     * Any int is accepted here; the capital S in the name is carried into the getter and setter
     * names as well.
     */
    private int author_follow_State;

    public ChangeFollowStateBean(long author_id, int author_follow_State) {
        this.author_id = author_id;
        this.author_follow_State = author_follow_State;
    }

    public long getAuthor_id() {
        return author_id;
    }

    public void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public int getAuthor_follow_State() {
        return author_follow_State;
    }

    public void setAuthor_follow_State(int author_follow_State) {
        this.author_follow_State = author_follow_State;
    }
}
