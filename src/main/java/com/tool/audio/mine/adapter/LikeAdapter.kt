/*
 * Shows a list of AudioItemData rows, each with the author's avatar and name, a relative time, a
 * title and a cover, and sends taps to one of two screens. onCreateViewHolder inflates the row
 * layout, and onBindViewHolder fills it from dataList by position and then wires the click
 * listeners. The author avatar, name and time open DynamicInfoActivity, while the title and cover
 * open VideoContentReadActivity. Each launch helper starts its activity from mContext with a
 * single extra read from the tapped item.
 */
package com.tool.audio.mine.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.getTimeUnit
import kotlinx.android.synthetic.main.mine_recycle_item_like.view.*

/**
 * 用户点赞Adapter
 */
class LikeAdapter(context: Context) :
    BaseRecyclerViewAdapter<AudioItemData, LikeAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate: View = LayoutInflater.from(mContext).inflate(
            R.layout.mine_recycle_item_like,
            parent, false
        )
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val listDTO = dataList[position]
        // create_time is converted with toInt() before formatting, unlike OtherDynamicAdapter,
        // which passes its create_time straight to getTimeUnit.
        holder.itemView.tvTime.text = getTimeUnit(listDTO.create_time.toInt())
        holder.itemView.tvAuthor.text = listDTO.author_name
        holder.itemView.tvContent.text = listDTO.title
        // Glide is tied to App.instance, not to the adapter's context, for both the avatar and the
        // cover.
        Glide.with(App.instance)
            .load(listDTO.author_avatar)
            .into(holder.itemView.ivAuthor)
        Glide.with(App.instance)
            .load(listDTO.cover)
            .into(holder.itemView.ivContent)


        // Listeners are set again on every bind and replace those from the item a recycled holder
        // showed before, so each tap uses this position's listDTO.
        holder.itemView.ivAuthor.setOnClickListener {
            goDynamicInfoActivity(listDTO)
        }

        holder.itemView.tvAuthor.setOnClickListener {
            goDynamicInfoActivity(listDTO)
        }

        holder.itemView.tvTime.setOnClickListener {
            goDynamicInfoActivity(listDTO)
        }

        holder.itemView.tvContent.setOnClickListener {
            goVideoContentReadActivity(listDTO)
        }

        holder.itemView.ivContent.setOnClickListener {
            goVideoContentReadActivity(listDTO)
        }

    }

    /**
     * 跳转动态
     */
    private fun goDynamicInfoActivity(item: AudioItemData) {
        var intent:Intent = Intent(mContext,DynamicInfoActivity::class.java)
        // The receiving screen must read AUTHOR_ID as an Int, because author_id is converted
        // before it is put.
        intent.putExtra("AUTHOR_ID",item.author_id.toInt())
        mContext.startActivity(intent)
    }


    /**
     * 跳转有声内容详情
     */
    private fun goVideoContentReadActivity(item: AudioItemData) {
        var intent:Intent = Intent(mContext,VideoContentReadActivity::class.java)
        // audio_id is put without conversion, so the receiving screen must read KEY_AUDIO_ID with
        // the same type.
        intent.putExtra("KEY_AUDIO_ID",item.audio_id)
        mContext.startActivity(intent)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

}
