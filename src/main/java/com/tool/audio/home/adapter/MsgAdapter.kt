/*
 * Shows message notifications as RecyclerView rows: each MsgDTO fills in the author name, the
 * audio title, a formatted time, an avatar loaded by Glide and an action phrase chosen by its
 * s_type. Views are looked up with findViewById on every bind rather than cached in the holder.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.home.api.bean.MsgResponse

import java.text.SimpleDateFormat

class MsgAdapter(context: Context): BaseRecyclerViewAdapter<MsgResponse.MsgDTO, MsgAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_msg, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        val  item= dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text=item.author_name
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text=item.audio_name
        // The pattern gives year-month-day hour:minute in the device's default time zone and
        // locale, and a new formatter is built on each bind.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // create_time is in seconds
        val strDate = simpleDateFormat.format(item.create_time*1000)
        holder.itemView.findViewById<TextView>(R.id.tvTime).text=strDate
        Glide.with(mContext)
            .load(item.author_avatar)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor))
        // s_type 1, 2 and 3 map to fixed phrases for a like, a comment and a reply on the user's
        // post; any other value writes nothing, so tvContent keeps whatever text it last held.
        when(item.s_type){
            1->{
                holder.itemView.findViewById<TextView>(R.id.tvContent).text="赞了你的动态"
            }
            2->{
                holder.itemView.findViewById<TextView>(R.id.tvContent).text="评论了你的动态"
            }
            3->{
                holder.itemView.findViewById<TextView>(R.id.tvContent).text="回复了你的动态"
            }
        }
    }
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
