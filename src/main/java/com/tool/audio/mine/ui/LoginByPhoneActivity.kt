/*
 * Runs phone login: one button asks the view model for a verification code, another submits the
 * login, and the two agreement links open WebViewActivity. The IS_BIND extra chosen by the caller
 * is passed into initView, so the same screen serves a bind launch as well as a plain login.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.tool.audio.R
import com.tool.audio.databinding.ActivityLoginByPhoneBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.LoginPhoneViewModel

class LoginByPhoneActivity : BaseActivity<ActivityLoginByPhoneBinding, LoginPhoneViewModel>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(LoginPhoneViewModel::class.java, R.layout.activity_login_by_phone)
        // An absent extra defaults to false, which is what a plain login launch gets.
        val isBind = intent.getBooleanExtra("IS_BIND", false)
        mViewModel.initView(isBind)
        mDataBinding.btnSendAuthCode.setOnClickListener(this)
        mDataBinding.btnLoginByPhone.setOnClickListener(this)
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.tvPrivate2.setOnClickListener(this)
        mDataBinding.tvPrivate4.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_send_auth_code -> {
                //发送验证码
                mViewModel.getVerificationCode()
            }
            R.id.btn_login_by_phone -> {
                //登录
                mViewModel.login()
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.tv_private2 -> {
                // Same title and URL extras as the matching links in LoginActivity, so a change to
                // either agreement address has to be made in both files.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("URL_TITLE", "用户协议")
                intent.putExtra("URL", "http://static.example/editor/h5/userLogin.html")
                startActivity(intent)
            }
            R.id.tv_private4 -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("URL_TITLE", "隐私协议")
                intent.putExtra("URL", "http://static.example/editor/h5/private.html")
                startActivity(intent)
            }
        }
    }
}
