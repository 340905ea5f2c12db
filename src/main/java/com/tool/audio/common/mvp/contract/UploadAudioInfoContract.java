/*
 * Declares submitting an audio record's metadata: a title, a cover, a url, a duration in seconds,
 * and topic ids passed as a single string. The view gets a callback with the response body, or an
 * error callback with no arguments.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface UploadAudioInfoContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:上传音频信息
         */
        void backUploadAudioInfo(BodyOut bodyOut);

        void backUploadAudioInfoError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:上传音频信息
         */
        void sendUploadAudioInfo(String title, String cover, String url, long seconds, String topicIds);
    }
}
