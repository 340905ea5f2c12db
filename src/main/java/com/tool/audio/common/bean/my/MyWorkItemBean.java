/*
 * Read-only row for a work (post) list, carrying author name and avatar, creation time, title and
 * cover, with getters only and no way to change them afterwards.
 */
package com.tool.audio.common.bean.my;

/**
 * 作品（动态）列表项
 */
public class MyWorkItemBean {

    private String author_avatar;
    private String author_name;
    private long create_time;
    private String title;
    private String cover;

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
