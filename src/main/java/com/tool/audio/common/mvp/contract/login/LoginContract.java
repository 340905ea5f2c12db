/*
 * Pairs a login view, which gets either the server reply or an error callback, with a presenter
 * that starts a user login or a login through sendWXLogin.
 */
package com.tool.audio.common.mvp.contract.login;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface LoginContract {

    interface View extends BaseContract.BaseView {

        void backUserLogin(BodyOut bodyOut);
        void backUserLoginError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendUserLogin(int loginType, String phoneOrWXUnionID, String smsCodeOrOpenID);
        void sendWXLogin(String appKey,String appId,String secretKey);
    }

}
