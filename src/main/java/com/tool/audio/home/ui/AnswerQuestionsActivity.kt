/*
 * Answer screen: it reads a bank id and a title from the launching intent into
 * AnswerQuestionViewModel and has the view model build the screen. It then sends taps on the back
 * button, the operation button and four option buttons through one click handler. The view model
 * does all the work on taps.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.View
import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityAnswerQuestionsBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.AnswerQuestionViewModel

/**
 * 答题页面
 */
class AnswerQuestionsActivity : BaseActivity<HomeActivityAnswerQuestionsBinding, AnswerQuestionViewModel>(),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(AnswerQuestionViewModel::class.java, R.layout.home_activity_answer_questions)
        // Both extras are set on the view model before initView runs. A missing BANK_ID gives 0,
        // and a missing TITLE gives an empty string.
        mViewModel.bankId = intent.getIntExtra("BANK_ID", 0)
        mViewModel.title = intent.getStringExtra("TITLE") ?: ""
        mViewModel.initView()
        mDataBinding.ivBack.setOnClickListener(this)
        mDataBinding.tvOperation.setOnClickListener(this)
        mDataBinding.ivOptions1.setOnClickListener(this)
        mDataBinding.ivOptions2.setOnClickListener(this)
        mDataBinding.ivOptions3.setOnClickListener(this)
        mDataBinding.ivOptions4.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvOperation -> {
                mViewModel.onTopic()
            }
            // Option buttons map to zero-based answer indexes, so ivOptions1 sends 0 and
            // ivOptions4 sends 3.
            R.id.ivOptions1 -> {
                mViewModel.selectAnswer(0)
            }
            R.id.ivOptions2 -> {
                mViewModel.selectAnswer(1)
            }
            R.id.ivOptions3 -> {
                mViewModel.selectAnswer(2)
            }
            R.id.ivOptions4 -> {
                mViewModel.selectAnswer(3)
            }
        }
    }
}
