/*
 * Declares paged loading of the topic list. A page number goes into the presenter request, and the
 * success callback gets the response body with the page, while the error callback gets nothing.
 */
package com.tool.audio.common.mvp.contract.home.topic;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface TopicListContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:话题列表
         *
         * @param page 请求中的页数
         */
        void backTopicList(BodyOut bodyOut, int page);

        void backTopicListError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:话题列表
         */
        void sendTopicList(int page);
    }
}
