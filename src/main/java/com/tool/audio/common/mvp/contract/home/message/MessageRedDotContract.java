/*
 * Declares the message center's red-dot request, which takes no arguments. View callbacks receive
 * the response body or an argument-less error notice.
 */
package com.tool.audio.common.mvp.contract.home.message;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface MessageRedDotContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调: 获取消息中心小红点
         */
        void backMessageRedDot(BodyOut bodyOut);

        void backMessageRedDotError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送: 获取消息中心小红点
         */
        void sendMessageRedDot();
    }
}
