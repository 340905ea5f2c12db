/*
 * Shows a test result and offers share and save actions. Cover, url and title arrive as intent
 * extras and are copied into the view model before initView. The back icon, both share icons and
 * the download icon then all route to onClick.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityTestResultBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.TestResultViewModel

class TestResultActivity : BaseActivity<HomeActivityTestResultBinding, TestResultViewModel>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(TestResultViewModel::class.java, R.layout.home_activity_test_result)

        // 封面
        mViewModel.cover = intent.getStringExtra("COVER") ?: ""
        // 地址
        mViewModel.url = intent.getStringExtra("URL") ?: ""
        // 标题
        mViewModel.title = intent.getStringExtra("TITLE") ?: ""

        // Runs after the three fields are set, so initView can read them.
        mViewModel.initView()

        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(this)
        mDataBinding.ivWx.setOnClickListener(this)
        mDataBinding.ivWxMoments.setOnClickListener(this)
        mDataBinding.ivDownload.setOnClickListener(this)

        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle2)?.text = intent.getStringExtra("TITLE") ?: ""
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            // 微信
            R.id.ivWx -> {
                // The two share buttons differ only in the number passed: 0 here and 1 for the
                // moments icon.
                mViewModel.share(0)
            }
            // 朋友圈
            R.id.ivWxMoments -> {
                mViewModel.share(1)
            }
            // 下载
            R.id.ivDownload -> {
                mViewModel.saveImageToGallery()
            }
        }
    }
}
