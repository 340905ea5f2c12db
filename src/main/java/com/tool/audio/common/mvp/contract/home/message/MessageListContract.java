/*
 * Declares paged loading of the message list. The presenter takes a page number, and the success
 * callback receives the response body with a page, so the view can tell which page the body
 * belongs to.
 */
package com.tool.audio.common.mvp.contract.home.message;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface MessageListContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:消息列表
         *
         * @param page 请求中的页数
         */
        void backMessageList(BodyOut bodyOut, int page);

        /**
         * Declares no page, so a failed load does not say which page it was.
         */
        void backMessageListError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:消息列表
         */
        void sendMessageList(int page);
    }
}
