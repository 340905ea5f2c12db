/*
 * Shows test records as rows, each with a title taken from bank_name and a cover image loaded by
 * Glide into ivTestRecord. Views are found by id on every bind because the ViewHolder keeps no
 * fields, and rows have no click handling.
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
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.api.bean.TestRecordResponse

class TestRecordAdapter(context: Context) :
    BaseRecyclerViewAdapter<TestRecordResponse.TestRecordDTO.ListDTO, TestRecordAdapter.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_test_record, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = data.bank_name
        // Loading through the App instance ties the Glide request to the application lifecycle
        // rather than to any one screen.
        Glide.with(App.instance)
            .load(data.cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivTestRecord))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
