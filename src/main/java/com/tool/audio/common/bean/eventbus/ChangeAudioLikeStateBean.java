/*
 * Bundles an audio id with a like state and a collect count. The only constructor sets all three,
 * and setters can change them later.
 */
package com.tool.audio.common.bean.eventbus;

/**
 * 音频喜欢状态改变
 */
public class ChangeAudioLikeStateBean {

    private long audio_id;
    /**
     * Plain int with no range check, so any value is accepted; what each value means is left to
     * the code that reads it.
     */
    private int audio_like_state;
    private long collect_num;


    public ChangeAudioLikeStateBean(long audio_id, int audio_like_state, long collect_num) {
        this.audio_id = audio_id;
        this.audio_like_state = audio_like_state;
        this.collect_num = collect_num;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public int getAudio_like_state() {
        return audio_like_state;
    }

    public void setAudio_like_state(int audio_like_state) {
        this.audio_like_state = audio_like_state;
    }

    public long getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(long collect_num) {
        this.collect_num = collect_num;
    }
}
