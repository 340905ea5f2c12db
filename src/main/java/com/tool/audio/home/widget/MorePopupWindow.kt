/*
 * A popup listing two fixed text options plus a cancel button. Choosing an option passes its text
 * to the registered IMorePopupWindow and then dismisses the popup; cancel only dismisses. The
 * callback can be set after construction, because the click handler reads it at click time.
 */
package com.tool.audio.home.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.adapter.MoreAdapter

/**
 * 更多操作弹窗：屏蔽、拉黑用户
 */
class MorePopupWindow(context: Context) : PopupWindow(context) {
    /**
     * These strings are exactly what switchType receives, so a receiver has to compare against the
     * same texts.
     */
    private val mList = listOf("屏蔽", "拉黑用户")
    private var mIMorePopupWindow: IMorePopupWindow? = null

    interface IMorePopupWindow {
        fun switchType(str: String)
    }

    fun setIMorePopupWindow(iMorePopupWindow: IMorePopupWindow) {
        mIMorePopupWindow = iMorePopupWindow
    }

    init {
        // Inflated with a null parent because the popup has no parent view to attach to.
        val view = LayoutInflater.from(context).inflate(R.layout.home_popupwindow_more, null)
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true

        val moreAdapter = MoreAdapter(context)
        moreAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<String> {
            override fun onItemClick(item: String, position: Int) {
                mIMorePopupWindow?.switchType(item)
                dismiss()
            }
        })
        // findViewById can return null; the safe calls then skip setting up the list instead of
        // crashing.
        val rvMore = view.findViewById<RecyclerView>(R.id.rvMore)
        rvMore?.layoutManager = LinearLayoutManager(context)
        rvMore?.adapter = moreAdapter
        moreAdapter.setData(mList)

        view.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
    }
}
