/*
 * Binds a list of topic rows that show a rank, a heat value, a name and a count. Data comes from
 * the base adapter's dataList, looked up by position. The empty ViewHolder only carries the
 * inflated row, so each bind finds its child views by id. Rows at positions 0 to 2 show a rank
 * image, and all later rows show a rank number instead.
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
import com.tool.audio.home.api.bean.TopicResponse

class TopicAdapter(context: Context) : BaseRecyclerViewAdapter<TopicResponse.TopicDTO, TopicAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The third argument is false because RecyclerView attaches the row to its parent itself.
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data: TopicResponse.TopicDTO = dataList.get(position)
        // Both views get a visibility on every bind because holders are recycled. For example, a
        // holder reused from position 1 at position 5 would otherwise keep its image showing.
        val isThree = position < 3
        holder.itemView.findViewById<ImageView>(R.id.iv_topic_index).visibility = if (isThree) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.tv_topic_index).visibility =
            if (isThree) View.GONE else View.VISIBLE
        when (position) {
            0 -> holder.itemView.findViewById<ImageView>(R.id.iv_topic_index).setImageResource(R.drawable.topic_index_1)
            1 -> holder.itemView.findViewById<ImageView>(R.id.iv_topic_index).setImageResource(R.drawable.topic_index_2)
            2 -> holder.itemView.findViewById<ImageView>(R.id.iv_topic_index).setImageResource(R.drawable.topic_index_3)
            else -> {}
        }
        // The number text is set even for the top three rows, where it stays hidden. Position 4
        // shows "5".
        holder.itemView.findViewById<TextView>(R.id.tv_topic_index).text = (position + 1).toString()
        holder.itemView.findViewById<TextView>(R.id.tv_topic_hot_degree).text =
            String.format("%s热度", TypeConstant.defaultNumShowText(data.topic_heat.toLong()))
        holder.itemView.findViewById<TextView>(R.id.tv_topic_name).text = StringHelper.notNull(data.topic_name)
        holder.itemView.findViewById<TextView>(R.id.tv_topic_num).text = String.format("%s条话题", data.topic_num)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
