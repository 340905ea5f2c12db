/*
 * Binds hot-topic records from the base adapter's data list into item_topic rows, ranked by list
 * position. The first three rows show a rank image picked by position and hide the number text.
 * Later rows hide the image and show the number text instead. Every row also shows a formatted
 * heat value, the topic name and the topic count.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.home.api.bean.HotTopicResponse

class HotTopicAdapter(context: Context) :
    BaseRecyclerViewAdapter<HotTopicResponse.HotTopicDTO, HotTopicAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The base adapter's binding runs first, before this row's views are filled in.
        super.onBindViewHolder(holder, position)
        val topicDTO: HotTopicResponse.HotTopicDTO = dataList[position]
        // Positions 0, 1 and 2 get the image badge; from position 3 the text index shows instead,
        // e.g. position 5 shows "6".
        var isImageShow = position < 3
        holder.itemView.findViewById<ImageView>(R.id.iv_topic_index).visibility =
            if (isImageShow) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_topic_index).visibility =
            if (isImageShow) View.GONE else View.VISIBLE
        // Only the first three positions set a drawable; for the others the image keeps whatever
        // it had, which is fine because it is hidden.
        when (position) {
            0 -> holder.itemView.findViewById<ImageView>(R.id.iv_topic_index)
                .setImageResource(
                    R.drawable.topic_index_1
                )
            1 -> holder.itemView.findViewById<ImageView>(R.id.iv_topic_index)
                .setImageResource(
                    R.drawable.topic_index_2
                )
            2 -> holder.itemView.findViewById<ImageView>(R.id.iv_topic_index)
                .setImageResource(
                    R.drawable.topic_index_3
                )
        }
        // The number is written on every row, even when hidden, so a recycled holder never keeps a
        // stale rank.
        holder.itemView.findViewById<TextView>(R.id.tv_topic_index).text =
            (position + 1).toString()
        // topic_heat is widened to Long and shortened by TypeConstant.defaultNumShowText before
        // the suffix is added.
        holder.itemView.findViewById<TextView>(R.id.tv_topic_hot_degree).text = String.format(
            "%s热度",
            TypeConstant.defaultNumShowText(topicDTO.topic_heat.toLong())
        )
        holder.itemView.findViewById<TextView>(R.id.tv_topic_name).text =
            StringHelper.notNull(topicDTO.topic_name)
        holder.itemView.findViewById<TextView>(R.id.tv_topic_num).text =
            String.format("%s条话题", topicDTO.topic_num)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
