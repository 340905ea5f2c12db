/*
 * Shows the test record screen: after binding and initView, it sets the title text in the included
 * title bar and makes the bar's back icon close the screen.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityTestRecordBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.TestRecordViewModel

class TestRecordActivity : BaseActivity<HomeActivityTestRecordBinding, TestRecordViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(TestRecordViewModel::class.java, R.layout.home_activity_test_record)

        mViewModel.initView()

        // The safe call skips this wiring if the included layout has no ivBack, leaving that bar
        // without a back handler.
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle2)?.text = "测试记录"
    }
}
