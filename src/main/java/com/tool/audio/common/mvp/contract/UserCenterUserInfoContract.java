/*
 * Declares fetching a user's information by user id, with view callbacks for the response body or
 * an error. Neither callback declares the requested id, so a view must track which user it asked
 * for.
 */
package com.tool.audio.common.mvp.contract;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface UserCenterUserInfoContract {
    interface View extends BaseContract.BaseView {
        /* #################################回调部分################################# */
        /**
         * 回调:用户信息
         */
        void backUserCenterUserInfo(BodyOut bodyOut);

        void backUserCenterUserInfoError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        /* #################################请求部分################################# */
        /**
         * 发送:用户信息
         *
         * @param userId 用户id
         */
        void sendUserCenterUserInfo(long userId);
    }
}
