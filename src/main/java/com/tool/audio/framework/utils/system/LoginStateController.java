/*
 * Declares callback interfaces for login state. LoginStateBaseListener covers both the
 * not-logged-in case and the logged-in case carrying UserInfoData. LoginActivityListener covers
 * only the logged-in case.
 */
package com.tool.audio.framework.utils.system;

import android.content.Context;

import com.tool.audio.common.bean.UserInfoData;

public class LoginStateController {

    public static void operation(LoginStateBaseListener loginStateBaseListener) {

    }

    public static void operation(Context context, LoginActivityListener loginActivityListener) {

    }

    public interface LoginStateBaseListener {
        public void noLogin();

        public void login(UserInfoData userInfoData);
    }

    public interface LoginActivityListener {
        public void login(UserInfoData userInfoData);
    }

}
