/*
 * Binds a list of plain strings to RecyclerView rows, inflating home_recycle_item_more for each
 * holder and writing the string at the bound position into tvMore.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter

class MoreAdapter(context: Context): BaseRecyclerViewAdapter<String, MoreAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_more, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        // Position indexes straight into the base adapter's dataList, so that list must have an
        // entry for every position RecyclerView asks to bind.
        val  item= dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvMore).text=item
    }
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
