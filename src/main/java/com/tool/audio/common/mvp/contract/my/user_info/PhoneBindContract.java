/*
 * Declares phone binding: the presenter sends a phone and a code together, and the view gets
 * either the server reply or a bare error callback.
 */
package com.tool.audio.common.mvp.contract.my.user_info;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface PhoneBindContract {

    interface View extends BaseContract.BaseView {

        void backPhoneBind(BodyOut bodyOut);
        void backPhoneBindError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendPhoneBind(String phone, String code);
    }

}
