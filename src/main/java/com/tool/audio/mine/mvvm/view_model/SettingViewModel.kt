/*
 * Reads the saved user token in initView, hides the logout button when it is missing, and lets
 * jumpPage open the login screen or the user info screen based on it. Call initView before
 * jumpPage, since mToken starts null.
 */
package com.tool.audio.mine.mvvm.view_model

import android.content.Intent
import android.view.View

import com.tool.audio.databinding.MineActivitySettingBinding
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.UserInfoActivity
import com.tool.audio.tools.SharedPreferencesTool

/**
 * 设置中心
 */
class SettingViewModel : BaseViewModel<MineActivitySettingBinding>(){

    private var mToken: String? = null

    fun initView() {
        mToken = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN")
        if (mToken.isNullOrEmpty()){
            mDataBinding.btnLoginOut.visibility = View.GONE
        }
    }

    fun jumpPage(){
        // Uses the token cached by initView without reading it again, so a login made since then
        // still opens the login screen until initView runs again.
        if (mToken.isNullOrEmpty()){
            val intent = Intent(mContext, LoginActivity::class.java)
            mContext.startActivity(intent)
        }else{
            val intent = Intent(mContext, UserInfoActivity::class.java)
            mContext.startActivity(intent)
        }
    }
}
