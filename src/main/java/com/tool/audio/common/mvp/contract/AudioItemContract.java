/*
 * Declares four audio-item actions: collect, share, dislike and fetching fresh statistics. Each
 * pairs a presenter send method with a view success and error callback. Every send method takes
 * the audio id, and all but dislike also take a position. Each success callback declares those
 * same parameters alongside the response body, so the view can match a result to the item it
 * concerns.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface AudioItemContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:收藏音频
         *
         * @param audioId      音频id
         * @param collectState 收藏状态
         */
        void backAudioCollect(BodyOut bodyOut, long audioId, int collectState, long position);

        /**
         * Carries no id, state or position, unlike the statistics error callback further down.
         */
        void backAudioCollectError();

        /**
         * 回调:分享音频
         */
        void backAudioShare(BodyOut bodyOut, long audioId, long position);

        void backAudioShareError();

        /**
         * 回调:不喜欢
         */
        void backAudioDislike(BodyOut bodyOut, long audioId);

        void backAudioDislikeError();

        /**
         * 回调:获取音频最新统计数据
         */
        void backAudioStatistics(BodyOut bodyOut, long audioId, long position, long count);

        /**
         * This is the only error callback in the contract that declares the audio id, position and
         * count, so a failed statistics fetch can still be tied to its item.
         */
        void backAudioStatisticsError(long audioId, long position, long count);
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:收藏音频
         *
         * @param audioId      音频id
         * @param collectState 收藏状态
         */
        void sendAudioCollect(long audioId, int collectState, long position);

        /**
         * 发送:分享音频
         */
        void sendAudioShare(long audioId, long position);

        /**
         * 发送:不喜欢
         */
        void sendAudioDislike(long audioId);

        /**
         * 发送:获取音频最新统计数据
         */
        void sendAudioStatistics(long audioId, long position, long count);
    }
}
