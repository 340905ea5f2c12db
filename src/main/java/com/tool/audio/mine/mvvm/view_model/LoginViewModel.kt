/*
 * Backs the login chooser screen, where an agreement toggle gates both WeChat login and opening
 * the phone-number screen. initView registers this view model with EventBus and creates the WeChat
 * API client; onCleared unregisters it. When a LoginSuccessEvent arrives, such as the one
 * saveLogin posts, the screen finishes.
 */
package com.tool.audio.mine.mvvm.view_model

import android.app.Activity
import android.content.Intent
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.audio.R
import com.tool.audio.databinding.ActivityLoginBinding
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.mine.event.LoginSuccessEvent
import com.tool.audio.mine.ui.LoginByPhoneActivity
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister
import com.tool.audio.wxapi.WxConstants
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginViewModel : BaseViewModel<ActivityLoginBinding>() {

    /**
     * Starts false, so both login actions are refused until setCheck has been called an odd number
     * of times.
     */
    private var isCheck = false

    fun initView() {
        // Registration happens here, so initView must run before onLoginSuccessEvent can fire;
        // onCleared undoes it.
        eventBusRegister(this)
        regToWx()
    }


    private fun regToWx() {
        // Overwrites the shared WxConstants.api; the ?. on the next line skips registration if it
        // is null.
        WxConstants.api = WXAPIFactory.createWXAPI(mContext, WxConstants.APP_ID, false)
        // 将该app注册到微信
        WxConstants.api?.registerApp(WxConstants.APP_ID)
    }

    fun setCheck() {
        // Each call flips the state, and the icon is switched to match it.
        isCheck = !isCheck
        if (isCheck) {
            mDataBinding.ivChecked.setImageResource(R.mipmap.home_login_checked)
        } else {
            mDataBinding.ivChecked.setImageResource(R.mipmap.home_login_unchecked)
        }
    }

    fun wxLogin() {
        if (!isCheck) {
            ToastUtils.showToast("请同意服务协议")
            return
        }
        WxConstants.wxLogin()
    }

    /**
     * 使用手机号码登录
     */
    fun phoneLogin() {
        if (!isCheck) {
            ToastUtils.showToast("请同意服务协议")
            return
        }
        val intent = Intent(mContext, LoginByPhoneActivity::class.java)
        mContext.startActivity(intent)
    }

    /**
     * MAIN mode delivers the event on the UI thread, where finishing the activity belongs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccessEvent(loginSuccessEvent: LoginSuccessEvent) {
        (mContext as Activity).finish()
    }

    override fun onCleared() {
        super.onCleared()
        eventBusUnRegister(this)
    }
}
