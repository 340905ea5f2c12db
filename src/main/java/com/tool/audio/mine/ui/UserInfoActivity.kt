/*
 * Runs the profile-editing screen. The title's back icon and each editable row send their taps to
 * one onClick, which either closes the screen, opens another screen, starts the WxConstants login
 * flow as a bind, or passes an edit to the view model by index. The avatar row opens the picture
 * picker through the view model. Its result comes back through onActivityResult.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.luck.picture.lib.config.PictureConfig
import com.tool.audio.R
import com.tool.audio.databinding.ActivityUserInfoBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.UserInfoViewModel
import com.tool.audio.wxapi.WxConstants

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserInfoViewModel>(),View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mViewModel and mDataBinding are first used after this call, so it has to stay ahead of
        // every line below.
        initDataBindingViewModel(UserInfoViewModel::class.java, R.layout.activity_user_info)
        mViewModel.initView()
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.layoutAvatar.setOnClickListener(this)
        mDataBinding.layoutEditUserName.setOnClickListener(this)
        mDataBinding.layoutChooseSex.setOnClickListener(this)
        mDataBinding.layoutIntroduction.setOnClickListener(this)
        mDataBinding.layoutWechatBinding.setOnClickListener(this)
        mDataBinding.layoutPhoneBinding.setOnClickListener(this)
        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle).text = "编辑资料"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is dropped, so selectResult only ever sees OK
        // results from the picture picker.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            mViewModel.selectResult(data)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.layout_phone_binding -> {
                val intent = Intent(this, LoginByPhoneActivity::class.java)
                // This opens the same phone-login screen, with the IS_BIND extra set to true.
                intent.putExtra("IS_BIND",true)
                startActivity(intent)
            }
            R.id.layout_wechat_binding -> {
                // The shared flag is set first, so it is already true by the time wxLogin runs.
                // Nothing here resets it afterwards.
                WxConstants.IS_BIND = true
                WxConstants.wxLogin()
            }
            R.id.layout_edit_user_name -> {
                // modifyInfo takes a field index. The user name is 0, sex is 1 and the
                // introduction is 2.
                mViewModel.modifyInfo(0)
            }
            R.id.layout_avatar -> {
                mViewModel.pictureSelector()
            }
            R.id.layoutIntroduction -> {
                mViewModel.modifyInfo(2)
            }
            R.id.layout_choose_sex -> {
                mViewModel.modifyInfo(1)
            }
        }
    }
}
