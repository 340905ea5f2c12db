/*
 * Shows topic search results as rows giving heat, name and post count, with each text built from
 * one TopicDTO field.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.home.api.bean.TopicResponse

class SearchTopicAdapter(context: Context): BaseRecyclerViewAdapter<TopicResponse.TopicDTO, SearchTopicAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_search_topic, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        val  item= dataList[position]
        // topic_heat is converted to Long and formatted by TypeConstant.defaultNumShowText, and
        // the heat label is then appended.
        holder.itemView.findViewById<TextView>(R.id.tv_topic_hot_degree).text="${TypeConstant.defaultNumShowText(item.topic_heat.toLong())}热度"
        holder.itemView.findViewById<TextView>(R.id.tv_topic_name).text= StringHelper.notNull(item.topic_name)
        // topic_num is written as it is before the topic-count suffix, so 12 becomes 12 followed
        // by that suffix.
        holder.itemView.findViewById<TextView>(R.id.tv_topic_num).text="${item.topic_num}条话题"

    }
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
