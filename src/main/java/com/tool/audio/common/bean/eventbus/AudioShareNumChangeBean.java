/*
 * Carries an audio id with its new share count. The only constructor requires both, since there is
 * no no-argument constructor.
 */
package com.tool.audio.common.bean.eventbus;

public class AudioShareNumChangeBean {


    private long audio_id;
    /**
     * Stored as given; zero or negative counts are not rejected.
     */
    private long share_num;

    public AudioShareNumChangeBean(long audio_id, long share_num) {
        this.audio_id = audio_id;
        this.share_num = share_num;
    }

    public long getAudio_id() {
        return audio_id;
    }

    public void setAudio_id(long audio_id) {
        this.audio_id = audio_id;
    }

    public long getShare_num() {
        return share_num;
    }

    public void setShare_num(long share_num) {
        this.share_num = share_num;
    }


}
