/*
 * Runs a quiz one question at a time. initView shows the title and requests the question bank.
 * success stores the questions and renders the first one. selectAnswer records the chosen option's
 * score and either advances or, on the last question, requests the result with the summed score.
 * onTopic steps back and drops the latest score. When the result arrives, the screen opens the
 * result activity and finishes itself.
 */
package com.tool.audio.home.mvvm.view_model

import android.app.Activity
import android.content.Intent

import com.tool.audio.databinding.HomeActivityAnswerQuestionsBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.api.bean.QuestionResponse
import com.tool.audio.home.api.bean.TestResultResponse
import com.tool.audio.home.mvvm.model.AnswerQuestionModel
import com.tool.audio.home.ui.TestResultActivity
import com.tool.audio.tools.setVisible

class AnswerQuestionViewModel : BaseViewModel<HomeActivityAnswerQuestionsBinding>() {

    private val mModel = AnswerQuestionModel(this)
    /**
     * Index into mQuestions of the question on screen; updateData and selectAnswer both read it.
     */
    private var mPosition: Int = 0
    private val mQuestions = mutableListOf<QuestionResponse.QuestionDTO>()
    private val mScores = mutableListOf<Int>()  // 记录选项分数

    var title = ""
    var bankId = 0  // 题库ID

    fun initView() {
        mDataBinding.tvTitle.text = title
        mModel.getQuestions(bankId)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getQuestions" -> {
                // The cast relies on responseName matching the response type sent by the model.
                json as QuestionResponse
                json.content?.let {
                    // An empty bank leaves the question area unrendered and mPosition at 0.
                    if (it.isNotEmpty()) {
                        mQuestions.addAll(it)
                        updateData()
                    }
                }
            }
            "getTestResult" -> {
                json as TestResultResponse
                json.content?.let {
                    // Only cover, url and the quiz title are passed on; the scores stay here.
                    mContext.startActivity(Intent(mContext, TestResultActivity::class.java).apply {
                        putExtra("COVER", it.cover)
                        putExtra("URL", it.url)
                        putExtra("TITLE", title)
                    })
                    (mContext as Activity).finish()
                }
            }
        }
    }

    /**
     * 选择答案
     */
    fun selectAnswer(position: Int) {
        mDataBinding.tvOperation.setVisible(true)

        mQuestions[mPosition].option_list?.let {
            // A question with no options ignores taps, so mPosition does not move.
            if (it.isEmpty()) return
            val item = it[position]
            // Trims scores from the current index on. For example, at position 2 with [3, 1, 4],
            // this leaves [3, 1] before the new score is added.
            mScores.subList(mPosition, mScores.size).clear() //本题已选过（如结果返回前再点最后一题）：换掉原分数
            mScores.add(item.score)
            // On the last question the result is requested rather than advancing, so a second tap
            // before the reply replaces that score.
            if (mPosition == mQuestions.size - 1) {
                var totalScore = 0
                // Sums every recorded score, e.g. [2, 3, 1] gives 6.
                mScores.forEach { score ->
                    totalScore += score
                }
                mModel.getTestResult(bankId, totalScore)
            } else {
                mPosition++
                updateData()
            }
        }
    }

    /**
     * 上一题
     */
    fun onTopic() {
        if (mPosition == 0) return
        // Hide the "previous" button when moving back to the first question
        if (mPosition == 1) {
            mDataBinding.tvOperation.setVisible(false)
        }
        // Moving back removes the last score so the previous question can be answered again.
        mPosition--
        mScores.removeAt(mScores.size - 1)
        updateData()
    }

    private fun updateData() {
        mQuestions[mPosition].let {
            mDataBinding.tvQuestionTitle.text = it.title
            mDataBinding.tvQuestionNum.text = "${mPosition + 1} / ${mQuestions.size}"

            it.option_list?.let { optionList ->
                if (optionList.isNotEmpty()) {
                    // With exactly three options the fourth-option group is hidden; any other
                    // non-empty list fills four slots and shows it.
                    if (optionList.size == 3) {
                        mDataBinding.tvOptions1.text = optionList[0].content
                        mDataBinding.tvOptions2.text = optionList[1].content
                        mDataBinding.tvOptions3.text = optionList[2].content
                        mDataBinding.groupOptions.setVisible(false)
                    } else {
                        mDataBinding.tvOptions1.text = optionList[0].content
                        mDataBinding.tvOptions2.text = optionList[1].content
                        mDataBinding.tvOptions3.text = optionList[2].content
                        mDataBinding.tvOptions4.text = optionList[3].content
                        mDataBinding.groupOptions.setVisible(true)
                    }
                }
            }
        }
    }
}
