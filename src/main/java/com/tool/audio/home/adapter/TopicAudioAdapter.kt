/*
 * Renders audio items using the shared my-work row layout, filling in the author avatar and name,
 * the formatted creation time, the title and the cover image. Each bind finds views by id because
 * the ViewHolder keeps none. The layout's delete icon is hidden on every row, so these rows offer
 * no delete action.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.R
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.framework.view.roundedimageview.RoundedImageView
import com.tool.audio.tools.DateUtils

class TopicAudioAdapter(context: Context) : BaseRecyclerViewAdapter<AudioItemData, TopicAudioAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_work, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data: AudioItemData = dataList.get(position)
        //头像
        Glide.with(mContext).load(data.author_avatar).into(
            holder.itemView.findViewById<CircleImageView>(R.id.iv_avatar)
        )
        //昵称
        holder.itemView.findViewById<TextView>(R.id.tv_user_name).text = StringHelper.notNull(data.author_name)
        // create_time goes through DateUtils to become the display string; the format is decided
        // there, not in this adapter.
        holder.itemView.findViewById<TextView>(R.id.tv_work_time).text =
            DateUtils.getThisAppTimeFormatStr(data.create_time)
        //标题
        holder.itemView.findViewById<TextView>(R.id.tv_work_content).text = StringHelper.notNull(data.title)
        //封面
        Glide.with(mContext).load(data.cover).into(
            holder.itemView.findViewById<RoundedImageView>(R.id.iv_work_img)
        )
        // INVISIBLE rather than GONE keeps the icon's space, so the row's spacing stays the same
        // as it would be with the icon shown.
        holder.itemView.findViewById<ImageView>(R.id.iv_work_delete).visibility = View.INVISIBLE
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
