/*
 * Holds one topic's id, name, count text, heat, type and cover path, with plain getters and
 * setters and no checks.
 */
package com.tool.audio.common.bean.home;

public class TopicItemBean {

    /**
     * topic_id : 16
     * topic_name : 小明明
     * topic_num : 12
     * topic_heat : 13
     * topic_type : 1
     * cover : /topic/topic_21_cover_1581063859.jpg
     */

    private long topic_id;
    private String topic_name;
    //参与人数
    private String topic_num;
    private long topic_heat;
    /**
     * Plain int; this class defines no allowed values for it, and it is 0 when never set.
     */
    private int topic_type;
    /**
     * The sample is a path starting with '/', not a full address, and nothing here adds a host.
     */
    private String cover;

    public long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(long topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    /**
     * Returns text even though the sample value is 12. Numeric use needs parsing, and
     * Integer.parseInt throws NumberFormatException for null or non-digit text.
     */
    public String getTopic_num() {
        return topic_num;
    }

    public void setTopic_num(String topic_num) {
        this.topic_num = topic_num;
    }

    public long getTopic_heat() {
        return topic_heat;
    }

    public void setTopic_heat(long topic_heat) {
        this.topic_heat = topic_heat;
    }

    public int getTopic_type() {
        return topic_type;
    }

    public void setTopic_type(int topic_type) {
        this.topic_type = topic_type;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
