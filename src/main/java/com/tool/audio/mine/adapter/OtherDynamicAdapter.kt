/*
 * Shows a list of dynamic entries of type GetDynamicResponse.GetDynamicDTO.ListDTO, each with a
 * relative time, its introduction text and a cover image. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills it from dataList by position. Unlike LikeAdapter, no click
 * listeners are set, so a row does nothing when tapped.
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
import kotlinx.android.synthetic.main.mine_recycle_item_other_dynamic.view.*

/**
 * 用户动态Adapter
 */
class OtherDynamicAdapter(context: Context) :
    BaseRecyclerViewAdapter<GetDynamicResponse.GetDynamicDTO.ListDTO, OtherDynamicAdapter.ViewHolder>(
        context
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View = LayoutInflater.from(mContext).inflate(
            R.layout.mine_recycle_item_other_dynamic,
            parent, false
        )
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val listDTO = dataList[position]
        // create_time is passed to getTimeUnit as it stands, with no conversion.
        holder.itemView.tvTime.text = getTimeUnit(listDTO.create_time)
        holder.itemView.tvContent.text = listDTO.introduction
        // The cover loads through Glide tied to App.instance, not to the adapter's context.
        Glide.with(App.instance)
            .load(listDTO.cover)
            .into(holder.itemView.ivContent)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
