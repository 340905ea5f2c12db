/*
 * Declares profile editing: the presenter sends nickname, sex, birthday and avatar, and also
 * offers sendWeChatBind. The view declares callbacks for the edit request only, not for
 * sendWeChatBind.
 */
package com.tool.audio.common.mvp.contract.my.user_info;

import com.tool.audio.framework.http.bean.BodyOut;
import com.tool.audio.framework.http.mvp.BaseContract;

public interface UserInfoContract {

    interface View extends BaseContract.BaseView {

        void backEditUserInfo(BodyOut bodyOut);
        void backEditUserInfoError();
    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void sendEditUserInfo(String nickName, String sex, String birthday, String avatar);
        void sendWeChatBind(String phoneOrWXUnionID, String smsCodeOrOpenID, String nickName);
    }

}
