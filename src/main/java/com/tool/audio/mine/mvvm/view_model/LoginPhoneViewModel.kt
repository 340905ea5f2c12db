/*
 * Drives the phone-number screen, which either logs in or binds a phone number, depending on the
 * flag passed to initView. getVerificationCode and login check the typed input and hand it to
 * LoginPhoneModel. Server replies come back through success, where responseName selects login or
 * bind handling. A successful login is stored by saveLogin, which also posts LoginSuccessEvent,
 * and the screen then finishes; a successful bind posts BindSuccessEvent instead. The only
 * coroutine state is the resend countdown, which onCleared cancels.
 */
package com.tool.audio.mine.mvvm.view_model

import android.app.Activity
import com.tool.audio.databinding.ActivityLoginByPhoneBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.mine.api.bean.LoginResponse
import com.tool.audio.mine.api.bean.UserInfoResponse
import com.tool.audio.mine.event.BindSuccessEvent
import com.tool.audio.mine.event.LoginSuccessEvent
import com.tool.audio.mine.mvvm.model.LoginPhoneModel
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 使用手机号码登录
 */
class LoginPhoneViewModel : BaseViewModel<ActivityLoginByPhoneBinding>() {

    /**
     * The model is built with this view model, so it holds a reference back to it.
     */
    private val mModel = LoginPhoneModel(this)

    /**
     * 是否是绑定手机号
     */
    private var mIsBind = false

    /**
     * 验证码倒计时，页面销毁时取消
     */
    private var mCountDown: Job? = null

    /**
     * Call this before login, because it sets mIsBind, which login reads to choose the request; in
     * bind mode the saved-number prefill is skipped.
     */
    fun initView(isBind: Boolean) {
        mIsBind = isBind
        if (isBind) {
            mDataBinding.btnLoginByPhone.text = "绑定"
        } else {
            mDataBinding.btnLoginByPhone.text = "登录"
            // 检测是否有保存的手机号，如果有就自动填充
            val prePhone =
                SharedPreferencesTool.getSharedPreferencesString("USER_PHONE")
            // The value comes from the USER_PHONE key that saveLogin writes after an earlier
            // login; a missing or empty value leaves the field as it is.
            if (!prePhone.isNullOrEmpty()) {
                mDataBinding.editPhoneNum.setText(prePhone)
            }
        }
    }

    /**
     * 获取验证码
     */
    fun getVerificationCode() {
        val phoneNum = mDataBinding.editPhoneNum.text.toString()
        if (phoneNum.isEmpty()) {
            ToastUtils.showLongToast("请输入手机号")
            return
        }
        // Only input shorter than 11 characters is rejected, so longer input goes to the model as
        // typed.
        if (phoneNum.length < 11) {
            ToastUtils.showLongToast("输入的手机号有误")
            return
        }
        // 倒计时
        mDataBinding.btnSendAuthCode.isEnabled = false
        mModel.getCode(phoneNum)

        // Each of the 60 iterations waits one second and then decrements, so the button shows 59S,
        // 58S and on down to 0S. About 60 seconds after the tap it is re-enabled with its original
        // text.
        var second = 60
        // This runs on the main dispatcher because it writes to views directly. The job is kept so
        // onCleared can cancel it; after a cancel the button is not re-enabled.
        mCountDown = CoroutineScope(Dispatchers.Main).launch {
            repeat(60) {
                delay(1000)
                second--
                mDataBinding.btnSendAuthCode.text = "${second}S"
            }
            mDataBinding.btnSendAuthCode.isEnabled = true
            mDataBinding.btnSendAuthCode.text = "发送"
        }
    }

    /**
     * 登录
     */
    fun login() {
        val phoneNum = mDataBinding.editPhoneNum.text.toString()
        val authCode = mDataBinding.editAuthCode.text.toString()
        if (phoneNum.isEmpty()) {
            ToastUtils.showLongToast("请输入手机号")
            return
        }
        if (phoneNum.length < 11) {
            ToastUtils.showLongToast("输入的手机号有误")
            return
        }

        // Only emptiness of the code is checked here.
        if (authCode.isEmpty()) {
            ToastUtils.showLongToast("请输入验证码")
            return
        }
        if (mIsBind) {
            mModel.bind(phoneNum, authCode)
        } else {
            mModel.login(phoneNum, authCode)
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        // The casts below assume a "login" reply is a LoginResponse and a "bind" reply is a
        // UserInfoResponse. Any other responseName is ignored.
        when (json.responseName) {
            "login" -> {
                val response = json as LoginResponse
                val loginBean = response.content
                // With null content nothing is saved and the screen stays open; mContext must be
                // an Activity for the finish call.
                if (loginBean != null) {
                    // saveLogin also posts LoginSuccessEvent, which LoginViewModel handles by
                    // finishing its own screen.
                    saveLogin(loginBean)
                    (mContext as Activity).finish()
                }
            }
            "bind" -> {
                // This branch does not call saveLogin, so stored login preferences are not changed
                // by a bind.
                val response = json as UserInfoResponse
                val loginBean = response.content
                if (loginBean != null) {
                    // 绑定手机号成功
                    EventBus.getDefault()
                        .post(BindSuccessEvent(1, loginBean))
                    (mContext as Activity).finish()
                }
            }
        }

    }

    override fun onCleared() {
        super.onCleared()
        // Stops a running countdown so it no longer touches the binding after the view model is
        // cleared.
        mCountDown?.cancel()
    }

    companion object {
        /**
         * 保存登录用户的信息并通知各页面（手机号登录和微信登录共用）
         */
        fun saveLogin(loginBean: LoginResponse.LoginDTO) {
            // Each field goes under its own key; USER_PHONE is what initView later reads to
            // prefill the number field.
            SharedPreferencesTool.putSharedPreferences(
                "USER_TOKEN",
                loginBean.token
            )
            SharedPreferencesTool.putSharedPreferences(
                "USER_NICKNAME",
                loginBean.author_name
            )
            SharedPreferencesTool.putSharedPreferences(
                "USER_COVER",
                loginBean.author_avatar
            )
            SharedPreferencesTool.putSharedPreferences(
                "USER_ID",
                loginBean.author_id
            )
            SharedPreferencesTool.putSharedPreferences(
                "USER_NUMBER",
                loginBean.author_number
            )
            SharedPreferencesTool.putSharedPreferences(
                "USER_PHONE",
                loginBean.mobile
            )

            SharedPreferencesTool.putSharedPreferences(
                "USER_GENDER",
                loginBean.gender
            )

            SharedPreferencesTool.putSharedPreferences(
                "USER_LOGIN_TYPE",
                loginBean.login_type
            )
            // The event is posted only after every key has been written.
            EventBus.getDefault().post(LoginSuccessEvent())
        }
    }
}
