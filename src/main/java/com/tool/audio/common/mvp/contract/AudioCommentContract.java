package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface AudioCommentContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:获取音频评论列表成功
         *
         * @param page 请求中的页数
         */
        void backAudioCommentList(BodyOut bodyOut, int page);

        void backAudioCommentListError();

        /**
         * 回调:音频评论点赞
         *
         * @param commentId 当前评论id
         * @param state     喜欢状态
         */
        void backAudioCommentLike(BodyOut bodyOut, long audioId, long commentId, int state);

        void backAudioCommentLikeError();

        /**
         * 回调:音频评论发布
         *
         * @param audioId   音频id
         * @param commentId 发布的评论id
         * @param content   评论内容
         */
        void backAudioCommentAdd(BodyOut bodyOut, long audioId, long commentId, String content);

        void backAudioCommentAddError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:获取音频评论列表
         *
         * @param page 请求的页数
         */
        void sendAudioCommentList(long audioId, int page);

        /**
         * 发送:音频评论点赞
         *
         * @param commentId 当前评论id
         * @param state     喜欢状态
         */
        void sendAudioCommentLike(final long audioId, final long commentId, final int state);

        /**
         * 发送:音频评论发布
         *
         * @param audioId   音频id
         * @param commentId 评论id
         * @param content   评论内容
         */
        void sendAudioCommentAdd(final long audioId, final long commentId, final String content);
    }
}
