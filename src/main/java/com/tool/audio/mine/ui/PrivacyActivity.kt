/*
 * Shows the privacy settings screen: the view model builds its content in initView, and the title
 * bar's back arrow closes the activity through an inline listener rather than a shared onClick.
 */
package com.tool.audio.mine.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.databinding.MineActivityPrivacyBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.PrivacyViewModel

class PrivacyActivity : BaseActivity<MineActivityPrivacyBinding, PrivacyViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(PrivacyViewModel::class.java, R.layout.mine_activity_privacy)
        mViewModel.initView()
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle).text = "隐私设置"
    }
}
