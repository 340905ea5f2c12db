/*
 * Carries an audio id together with a comment total, both passed to the only constructor.
 */
package com.tool.audio.common.bean.eventbus;

public class StartOpenCommentDialogBean {

    private long audio_id;
    /**
     * A long copied in unchanged; nothing here ties it to an actual list of comments or keeps it
     * up to date.
     */
    private long total_comment_num;

    public StartOpenCommentDialogBean(long audio_id, long total_comment_num) {
        this.audio_id = audio_id;
        this.total_comment_num = total_comment_num;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public long getTotal_comment_num() {
        return total_comment_num;
    }

    public void setTotal_comment_num(long total_comment_num) {
        this.total_comment_num = total_comment_num;
    }
}
