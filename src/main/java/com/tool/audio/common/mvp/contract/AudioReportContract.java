/*
 * Defines the report flow between screen and presenter: the presenter sends an audio report, and
 * the view is called back with the server body and the reported audio id, or with a bare error.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface AudioReportContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:音频举报
         *
         * @param audioId 被举报音频id
         */
        void backAudioReport(BodyOut bodyOut, long audioId);

        /**
         * Carries no arguments, so the view cannot tell which audio's report failed.
         */
        void backAudioReportError();
    }

    /**
     * Typed by T through BaseContract.BasePresenter; the reason and content strings go in one
     * request.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:音频举报
         *
         * @param audioId 被举报音频id
         * @param reason  举报标签
         * @param content 举报描述
         */
        void sendAudioReport(long audioId, String reason, String content);
    }
}
