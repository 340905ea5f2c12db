/*
 * Displays test records as a horizontal, one-card-at-a-time pager with a "current / total" page
 * label. initView sets up the list and requests page 1 from TestRecordModel. The response comes
 * back through success, which fills the adapter and label, or calls noData to show an empty state.
 * The scroll listener keeps the label in step with the snapped card.
 */
package com.tool.audio.home.mvvm.view_model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityTestRecordBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.adapter.TestRecordAdapter
import com.tool.audio.home.api.bean.TestRecordResponse
import com.tool.audio.home.mvvm.model.TestRecordModel

class TestRecordViewModel : BaseViewModel<HomeActivityTestRecordBinding>() {

    private var mModel = TestRecordModel(this)
    /**
     * Never changed here, so only the first page is requested.
     */
    private var mPage = 1
    private lateinit var mTestRecordAdapter: TestRecordAdapter
    /**
     * Stays 1 until a response supplies the server's total.
     */
    private var mTotalNumber = 1

    fun initView() {
        mModel.getTestRecord(mPage)
        mTestRecordAdapter = TestRecordAdapter(mContext)
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mDataBinding.rvTestResult.layoutManager = linearLayoutManager
        mDataBinding.rvTestResult.adapter = mTestRecordAdapter

        // Makes each swipe settle on exactly one card, like a page.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(mDataBinding.rvTestResult)
        mDataBinding.rvTestResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Waits for idle so the label is read only after the snap has finished.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(linearLayoutManager)
                    snapView?.run {
                        val viewHolder =
                            mDataBinding.rvTestResult.getChildViewHolder(snapView)
                        if (viewHolder is TestRecordAdapter.ViewHolder) {
                            val pos = recyclerView.getChildAdapterPosition(snapView)
                            // The total comes from the server, not the list size. For example,
                            // snapping to position 2 with a total of 5 shows "3 / 5".
                            mDataBinding.tvPage.text = "${pos + 1} / $mTotalNumber"
                        }
                    }
                }
            }
        })
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "getTestRecord" -> {
                // Assumes any response named "getTestRecord" is a TestRecordResponse.
                val data = (json as TestRecordResponse).content
                // A null content leaves the screen unchanged, while an empty or null list switches
                // to the empty state.
                if (data != null) {
                    val dataList = data.list
                    if (dataList != null && dataList.isNotEmpty()) {
                        mTotalNumber = data.total_number
                        mTestRecordAdapter.setData(dataList)
                        // A freshly loaded list shows its first card, so the label restarts at 1.
                        mDataBinding.tvPage.text = "1 / $mTotalNumber"
                    } else {
                        noData()
                    }
                }
            }
        }
    }

    private fun noData() {
        //无数据显示
        mDataBinding.groupData.visibility = View.GONE
        mDataBinding.includeData.visibility = View.VISIBLE
        mDataBinding.includeData.findViewById<ImageView>(R.id.ivStatus)
            .setImageResource(R.drawable.hint_no_data_withdraw)
        mDataBinding.includeData.findViewById<TextView>(R.id.tvStatus).text = "暂无内容"
    }
}
