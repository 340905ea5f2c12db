/*
 * Settings screen that routes every row tap through one click handler: agreement rows open the web
 * page screen, the about and privacy rows open their own screens, edit-info goes to the view model
 * behind a login check, and the sign-out button clears the stored user fields. The title bar text
 * is set here in code, not in the layout.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tool.audio.R
import com.tool.audio.databinding.MineActivitySettingBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.event.LogoutEvent
import com.tool.audio.mine.mvvm.view_model.SettingViewModel
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.checkLogin
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity<MineActivitySettingBinding, SettingViewModel>(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the lines below, because it creates the mViewModel and mDataBinding
        // objects they read.
        initDataBindingViewModel(SettingViewModel::class.java, R.layout.mine_activity_setting)
        mViewModel.initView()
        // The back arrow and title sit inside the included title layout, so they are found by id
        // there instead of through generated binding fields.
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.layoutEditInfo.setOnClickListener(this)
        mDataBinding.layoutAgreement1.setOnClickListener(this)
        mDataBinding.layoutAgreement2.setOnClickListener(this)
        mDataBinding.layoutPrivacy.setOnClickListener(this)
        mDataBinding.layoutWe.setOnClickListener(this)
        mDataBinding.btnLoginOut.setOnClickListener(this)
        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle).text = "设置"
    }

    /**
     * One listener serves all rows, so the branch is chosen by the clicked view's id; an id with
     * no branch does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layoutEditInfo -> {
                // When checkLogin returns true the tap ends here and jumpPage is never reached.
                if(checkLogin(this)){
                    return
                }
                mViewModel.jumpPage()
            }
            R.id.ivBack -> finish()
            R.id.layoutAgreement1 -> {
                // WebViewActivity reads URL_TITLE for its title bar and URL for the page; the two
                // agreement rows differ only in these two values.
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("URL_TITLE", "用户协议")
                intent.putExtra("URL", "http://h5.example/editor/h5/userLogin.html")
                startActivity(intent)
            }
            R.id.layoutAgreement2 -> {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("URL_TITLE", "隐私协议")
                intent.putExtra("URL", "http://h5.example/editor/h5/private.html")
                startActivity(intent)
            }
            R.id.layoutWe -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                startActivity(intent)
            }
            R.id.layoutPrivacy -> {
                val intent = Intent(this, PrivacyActivity::class.java)
                startActivity(intent)
            }
            R.id.btn_login_out -> {
                // Listeners are told about the sign-out before the stored user fields are reset;
                // USER_ID is reset to the integer 0 while every other field becomes an empty
                // string.
                EventBus.getDefault().post(LogoutEvent())
                SharedPreferencesTool.putSharedPreferences("USER_TOKEN",  "")
                SharedPreferencesTool.putSharedPreferences("USER_NICKNAME",  "")
                SharedPreferencesTool.putSharedPreferences("USER_ID",  0)
                SharedPreferencesTool.putSharedPreferences("USER_NUMBER",  "")
                SharedPreferencesTool.putSharedPreferences("USER_PHONE",  "")
                SharedPreferencesTool.putSharedPreferences("USER_GENDER",  "")
                SharedPreferencesTool.putSharedPreferences("USER_LOGIN_TYPE",  "")

                // Closes only this settings screen once sign-out is done.
                finish()
            }
        }
    }
}
