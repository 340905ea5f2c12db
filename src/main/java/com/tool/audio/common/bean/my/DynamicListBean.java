/*
 * Pairs a total count with a list of MyWorkItemBean items, with no link kept between the two.
 */
package com.tool.audio.common.bean.my;

import java.util.List;

public class DynamicListBean {

    private long total_number;
    private List<MyWorkItemBean> list;

    public long getTotal_number() {
        return total_number;
    }

    public void setTotal_number(long total_number) {
        this.total_number = total_number;
    }

    /**
     * Returns the stored reference, not a copy, so changes made to the returned list show in this
     * bean.
     */
    public List<MyWorkItemBean> getList() {
        return list;
    }

    public void setList(List<MyWorkItemBean> list) {
        this.list = list;
    }

}
