/*
 * Declares the two sides of deleting one audio item. The presenter takes the request by audio id,
 * and the view receives the response body with that id, or a bare error call.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface AudioDeleteContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:音频删除
         *
         * @param audioId 被删除的音频id
         */
        void backAudioDelete(BodyOut bodyOut, long audioId);

        /**
         * Takes no arguments, so a failed delete does not carry back the id it was for.
         */
        void backAudioDeleteError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:音频删除
         *
         * @param audioId 被删除的音频id
         */
        void sendAudioDelete(long audioId);
    }
}
