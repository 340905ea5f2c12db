/*
 * Binds the user's posted audio entries into RecyclerView rows. Each row shows the introduction
 * text, a cover loaded with Glide, a relative time from getTimeUnit and an audit badge driven by
 * status. Clicks are only forwarded: the delete icon and the whole row pass the item's audio_id to
 * the assigned IDynamicAdapter, and nothing happens while it is null.
 */
package com.tool.audio.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.mine.api.bean.GetDynamicResponse
import com.tool.audio.tools.getTimeUnit
import com.tool.audio.tools.setVisible
import kotlinx.android.synthetic.main.mine_recycle_item_dynamic.view.*

class DynamicAdapter(context: Context) :
    BaseRecyclerViewAdapter<GetDynamicResponse.GetDynamicDTO.ListDTO, DynamicAdapter.ViewHolder>(
        context
    ) {
    // Read at click time rather than at bind time, so assigning it after rows are bound still
    // takes effect.
    var iDynamicAdapter: IDynamicAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_dynamic, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val bean = dataList[position]

        holder.itemView.tvContent.text = bean.introduction

        Glide.with(App.instance).load(bean.cover)
            .into(holder.itemView.ivContent)

        // 替换时间
        val time = getTimeUnit(bean.create_time)
        holder.itemView.tvTime.text = time

        // 审核状态
        when (bean.status) {
            0 -> {
                holder.itemView.clAuditStatus.setVisible(true)
                holder.itemView.ivAuditStatus.setImageResource(R.mipmap.mine_underreview_icon)
                holder.itemView.tvAuditStatus.text = "审核中"
            }
            1 -> {
                holder.itemView.clAuditStatus.setVisible(false)
            }
            2 -> {
                holder.itemView.clAuditStatus.setVisible(true)
                holder.itemView.ivAuditStatus.setImageResource(R.mipmap.mine_failed_icon)
                holder.itemView.tvAuditStatus.text = "审核失败"
            }
        }

        // 删除
        holder.itemView.ivDelete.setOnClickListener {
            iDynamicAdapter?.deleteAudio(bean.audio_id)
        }

        holder.itemView.setOnClickListener {
            iDynamicAdapter?.videoContent(bean.audio_id)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    // Callbacks for the host; both receive the clicked item's audio_id.
    interface IDynamicAdapter {
        fun deleteAudio(audio_id: Int)
        fun videoContent(audio_id: Int)
    }

}
