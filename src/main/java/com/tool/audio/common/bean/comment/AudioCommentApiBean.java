/*
 * Pairs a total count with a list of AudioCommentBean items as a plain mutable holder with no
 * checks.
 */
package com.tool.audio.common.bean.comment;

import java.util.List;

public class AudioCommentApiBean {

    /**
     * Set independently of list, so it need not equal list.size(); the list is null until setList
     * is called.
     */
    private long total_number;
    private List<AudioCommentBean> list;

    public long getTotal_number() {
        return total_number;
    }

    public void setTotal_number(long total_number) {
        this.total_number = total_number;
    }

    public List<AudioCommentBean> getList() {
        return list;
    }

    public void setList(List<AudioCommentBean> list) {
        this.list = list;
    }


}
