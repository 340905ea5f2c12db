/*
 * Message list screen: it binds MsgViewModel and lets it build the list. It then wires the
 * included title bar: the back icon finishes the activity, and the title text is set to a fixed
 * label.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityMessageListBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.MsgViewModel

/**
 * 消息列表页面
 */
class MessageListActivity : BaseActivity<HomeActivityMessageListBinding, MsgViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(MsgViewModel::class.java, R.layout.home_activity_message_list)
        mViewModel.initView()
        // ivBack and tvTitle are looked up with findViewById inside includeTitle, not through
        // direct binding fields.
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle).text = "消息"
    }
}
