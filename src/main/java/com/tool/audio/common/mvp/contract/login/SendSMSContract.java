/*
 * Declares the SMS exchange: the presenter's sendSms takes a phone and a code type, and the view
 * gets the reply with a phone string, or an error.
 */
package com.tool.audio.common.mvp.contract.login;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface SendSMSContract {

    interface View extends BaseContract.BaseView {

        void backSendSms(BodyOut bodyOut, String phone);
        void backSendSmsError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendSms(String phone, int codeType);
    }

}
