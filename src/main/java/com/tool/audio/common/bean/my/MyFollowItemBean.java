/*
 * Read-only row for the followed-authors list: author id, name, avatar and introduction, exposed
 * through getters with no setters.
 */
package com.tool.audio.common.bean.my;

/**
 * 我的关注列表项
 */
public class MyFollowItemBean {

    private long author_id;
    private String author_name;
    private String author_avatar;
    private String introduction;

    public long getAuthor_id() {
        return author_id;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getIntroduction() {
        return introduction;
    }
}
