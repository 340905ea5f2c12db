/*
 * Topic-choice screen: it binds its layout to ChooseTopicViewModel and lets the view model build
 * the view. KEY_REQUEST_RESULT_CODE is a fixed constant exposed through the companion.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityChooseTopicBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.ChooseTopicViewModel

/**
 * 选择话题
 */
class ChooseTopicActivity : BaseActivity<HomeActivityChooseTopicBinding, ChooseTopicViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(ChooseTopicViewModel::class.java, R.layout.home_activity_choose_topic)
        mViewModel.initView()
    }

    companion object {
        val KEY_REQUEST_RESULT_CODE = 40001
    }
}
