/*
 * Shows the question list screen: it binds the layout and view model and lets the view model fill
 * the view. It then wires the shared title bar so back closes the screen, the title text is set,
 * and the right-hand operation icon opens TestRecordActivity.
 */
package com.tool.audio.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityQuestionListBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.QuestionListViewModel

class QuestionListActivity : BaseActivity<HomeActivityQuestionListBinding, QuestionListViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because mViewModel and mDataBinding used below are set up by this call.
        initDataBindingViewModel(QuestionListViewModel::class.java, R.layout.home_activity_question_list)

        mViewModel.initView()

        // The title views come from an included layout, so each lookup uses a safe call and the
        // step is skipped if that id is not found.
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })

        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle2)?.text = "趣味测试"

        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivOperation)?.setImageResource(R.mipmap.home_answer_questions_record_btn)
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivOperation)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                startActivity(Intent(this@QuestionListActivity, TestRecordActivity::class.java))
            }
        })
    }
}
