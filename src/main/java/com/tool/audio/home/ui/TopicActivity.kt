/*
 * Shows a topic screen by binding the activity_topic layout to a TopicViewModel, handing it the
 * topic id from the launching intent, and letting the title bar's back view close the screen.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.View

import com.tool.audio.R
import com.tool.audio.databinding.ActivityTopicBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.TopicViewModel

class TopicActivity : BaseActivity<ActivityTopicBinding, TopicViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(TopicViewModel::class.java, R.layout.activity_topic)

        // The id is set before initView is called; without a TOPIC_ID extra it is 0.
        mViewModel.topicId = intent.getIntExtra("TOPIC_ID", 0)

        mViewModel.initView()

        mDataBinding.viewTitleBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }
}
