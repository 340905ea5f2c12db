/*
 * Declares two requests for one topic: its basic details by topic id, and a paged list of its
 * audio by page and topic id. Topic ids here are strings, unlike the long audio ids elsewhere.
 * Each request has its own success and error callbacks, and only the list success callback returns
 * the page.
 */
package com.tool.audio.common.mvp.contract.home.topic;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface TopicInfoContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:话题基础详情
         */
        void backTopicInfo(BodyOut bodyOut);

        void backTopicInfoError();

        /**
         * 回调:话题音频列表
         *
         * @param page 当前请求的页数
         */
        void backAudioListByTopicId(BodyOut bodyOut, int page);

        /**
         * Like the details error callback, this declares neither a page nor a topic id.
         */
        void backAudioListByTopicIdError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:话题基础详情
         *
         * @param topicId 话题id
         */
        void sendTopicInfo(String topicId);

        /**
         * 发送:话题音频列表
         */
        void sendAudioListByTopicId(int page, String topicId);
    }
}
