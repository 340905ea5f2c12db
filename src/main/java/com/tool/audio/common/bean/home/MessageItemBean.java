/*
 * Read-only row for the system message list, pairing the acting user's name and avatar with a
 * time, an int action code in s_type and the audio name; only getters are defined.
 */
package com.tool.audio.common.bean.home;

/**
 * 系统消息列表项
 */
public class MessageItemBean {

    private String author_avatar;
    private String author_name;
    private long create_time;
    //1赞了动态 2评价了动态 3回复了动态 4赞了评论
    private int s_type;
    private String audio_name;

    public String getAuthor_avatar() {
        return author_avatar;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getS_type() {
        return s_type;
    }

    public String getAudio_name() {
        return audio_name;
    }
}
