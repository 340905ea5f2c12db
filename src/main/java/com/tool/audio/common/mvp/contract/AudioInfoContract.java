/*
 * Declares the request for one audio item's details by id, with view callbacks for the result.
 * Unlike the delete contract, the success callback carries only the response body and not the
 * requested id.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface AudioInfoContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:获取音频详情
         */
        void backAudioInfo(BodyOut bodyOut);

        void backAudioInfoError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:获取音频详情
         *
         * @param audioId 音频id
         */
        void sendAudioInfo(long audioId);
    }
}
