/*
 * Lists history strings as home_recycle_item_search_content rows and passes taps to an optional
 * listener. Tapping the remove icon calls removeContent, and tapping the text calls search, each
 * with that row's string.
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
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter

class HistoricalRecordAdapter(context: Context) :
    BaseRecyclerViewAdapter<String, HistoricalRecordAdapter.ViewHolder>(context) {

    /**
     * Set by the owner. While it is null, taps on either view do nothing.
     */
    var iHistoricalRecordAdapter: IHistoricalRecordAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View =
            LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_search_content, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Both listeners below capture bean, so a tap reports the string from the latest bind.
        // Rebinding a recycled row replaces both listeners.
        val bean: String = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = bean
        holder.itemView.findViewById<ImageView>(R.id.ivRemoveContent)
            .setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View?) {
                    // Nothing here changes dataList. Taking the item out of the list is left to
                    // the listener.
                    iHistoricalRecordAdapter?.removeContent(bean)
                }
            })

        holder.itemView.findViewById<TextView>(R.id.tvContent)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    iHistoricalRecordAdapter?.search(bean)

                }
            })
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * The callbacks receive the row's text rather than its position, so they cannot tell two
     * identical strings apart.
     */
    interface IHistoricalRecordAdapter {
        fun removeContent(content: String)

        fun search(content: String)
    }
}
