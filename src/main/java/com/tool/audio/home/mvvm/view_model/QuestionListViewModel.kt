/*
 * Shows a question-bank list, requesting only page 1 once during setup. Tapping an item opens
 * AnswerQuestionsActivity with the item's id and title unless checkLogin returns true. The adapter
 * is given mList before any data arrives. success then appends the received items to mList and
 * calls notifyDataSetChanged instead of passing the list again. There is no refresh or load-more,
 * and mPage stays at 1.
 */
package com.tool.audio.home.mvvm.view_model

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.tool.audio.databinding.HomeActivityQuestionListBinding
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.QuestionListAdapter
import com.tool.audio.home.api.bean.QuestionListResponse
import com.tool.audio.home.mvvm.model.QuestionListModel
import com.tool.audio.home.ui.AnswerQuestionsActivity
import com.tool.audio.tools.checkLogin

class QuestionListViewModel : BaseViewModel<HomeActivityQuestionListBinding>() {
    private var mModel = QuestionListModel(this)
    private lateinit var mQuestionListAdapter: QuestionListAdapter
    private var mPage = 1
    private var mList = ArrayList<QuestionListResponse.QuestionListDTO>()

    fun initView() {
        mModel.getQuestionList(mPage)
        mQuestionListAdapter = QuestionListAdapter(mContext)
        mDataBinding.rvQuestion.adapter = mQuestionListAdapter
        mQuestionListAdapter.setOnItemClickListener(object :
            BaseRecyclerViewAdapter.OnItemClickListener<QuestionListResponse.QuestionListDTO> {
            override fun onItemClick(item: QuestionListResponse.QuestionListDTO, position: Int) {
                // Navigation stops when checkLogin returns true.
                if (checkLogin(mContext)) return
                val intent = Intent(mContext, AnswerQuestionsActivity::class.java)
                // The extras use the keys BANK_ID and TITLE.
                intent.putExtra("BANK_ID", item.id)
                intent.putExtra("TITLE", item.title)
                mContext.startActivity(intent)
            }
        })
        mDataBinding.rvQuestion.layoutManager = LinearLayoutManager(mContext)
        // An empty mList is handed over here, and later replies fill it in place.
        mQuestionListAdapter.setData(mList)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getQuestionList" -> {
                val receivedData = (json as QuestionListResponse).content
                // A null or empty reply leaves the list and the views unchanged, and no
                // empty-state panel is shown.
                if (null != receivedData && receivedData.isNotEmpty()) {
                    // Items are only appended and never cleared.
                    mList.addAll(receivedData)
                    mQuestionListAdapter.notifyDataSetChanged()
                }

            }
        }
    }
}
