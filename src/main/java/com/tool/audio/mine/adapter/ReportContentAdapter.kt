/*
 * Lists report reasons from ReportBean entries, with one row per entry showing its title. A row
 * whose isSelect is true also shows a check mark and a text field. Text typed into any row's field
 * goes to iReportContentAdapter as one whole string, and the adapter does not store it. isSelect
 * is only read here, and nothing in this adapter changes it.
 */
package com.tool.audio.mine.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.mine.bean.ReportBean
import com.tool.audio.tools.setVisible
import kotlinx.android.synthetic.main.mine_recycle_item_report.view.*

class ReportContentAdapter(context: Context) :
    BaseRecyclerViewAdapter<ReportBean, ReportContentAdapter.ViewHolder>(context) {

    // Stays null until the host assigns it, and typed text is dropped while it is null.
    var iReportContentAdapter: IReportContentAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View = LayoutInflater.from(mContext).inflate(
            R.layout.mine_recycle_item_report,
            parent, false
        )
        // 每个条目只加一次监听，重新绑定时不再叠加
        inflate.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // s holds the field's full current text, not only the changed part, so the callback
            // always receives the complete content.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                iReportContentAdapter?.editContent(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val listDTO = dataList[position]
        holder.itemView.tvName.text = listDTO.title
        // Both branches set visibility because holders are recycled. Otherwise a row could keep
        // the check mark and field state of the entry it showed before.
        if (listDTO.isSelect) {
            holder.itemView.ivSelected.setVisible(true)
            holder.itemView.etContent.setVisible(true)
        } else {
            holder.itemView.ivSelected.setVisible(false)
            holder.itemView.etContent.setVisible(false)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }


    interface IReportContentAdapter {
        fun editContent(content: String)
    }
}
