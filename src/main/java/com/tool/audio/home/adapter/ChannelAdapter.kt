/*
 * Shows ChannelResponse.ChannelDTO items as rows of home_recycle_item_channel. onCreateViewHolder
 * only inflates a row. onBindViewHolder takes the item at the bound position from dataList and
 * fills in its name, article count text, listen count and cover image.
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
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.api.bean.ChannelResponse

class ChannelAdapter(context: Context) :
    BaseRecyclerViewAdapter<ChannelResponse.ChannelDTO, ChannelAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_channel, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // dataList belongs to BaseRecyclerViewAdapter, and position must be within its bounds.
        // audio_number_text is shown as it is. listen_number goes through toString because text
        // expects a CharSequence.
        val channelDTO: ChannelResponse.ChannelDTO = dataList[position]
        //加载频道名
        holder.itemView.findViewById<TextView>(R.id.tvCancelName).text = channelDTO.name
        //文章数量
        holder.itemView.findViewById<TextView>(R.id.tvArticleNum).text = channelDTO.audio_number_text
        //收听数量
        holder.itemView.findViewById<TextView>(R.id.tvListenNum).text =  channelDTO.listen_number.toString()

        // Glide ties the cover request to mContext and fills ivChannel once the image arrives, so
        // binding does not wait for the load.
        Glide.with(mContext).load(channelDTO.cover).into(holder.itemView.findViewById<ImageView>(R.id.ivChannel))

    }


    /**
     * The holder keeps no view fields, so each bind looks up its views again through itemView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
