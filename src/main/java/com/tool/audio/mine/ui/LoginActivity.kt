/*
 * Presents the login choices: WeChat and phone login go through the view model, the agreement
 * checkbox and its label both call setCheck, and the two agreement links open WebViewActivity with
 * a title and page URL in the intent extras.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.tool.audio.R
import com.tool.audio.databinding.ActivityLoginBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.LoginViewModel
import com.tool.audio.wxapi.WxConstants

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(LoginViewModel::class.java, R.layout.activity_login)
        mViewModel.initView()
        // Resets the global WxConstants.IS_BIND flag to false each time this screen is created, so
        // a value set by an earlier flow does not carry over.
        WxConstants.IS_BIND = false
        mDataBinding.btnLoginByWeChat.setOnClickListener(this)
        mDataBinding.btnLoginByPhone.setOnClickListener(this)
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.tvPrivate2.setOnClickListener(this)
        mDataBinding.tvPrivate4.setOnClickListener(this)
        mDataBinding.tvPrivate.setOnClickListener(this)
        mDataBinding.ivChecked.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login_by_we_chat -> {
                //微信登录
                mViewModel.wxLogin()
            }
            R.id.btn_login_by_phone -> {
                //手机号登录
                mViewModel.phoneLogin()
            }
            R.id.ivBack -> {
                finish()
            }
            R.id.tv_private -> {
                // The label and the checkbox icon share this one handler, so tapping either runs
                // the same setCheck call.
                mViewModel.setCheck()
            }
            R.id.ivChecked -> {
                mViewModel.setCheck()
            }
            R.id.tv_private2 -> {
                // The page title goes in URL_TITLE and the address in URL; LoginByPhoneActivity
                // builds the same two intents.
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
