/*
 * Lists quizzes as RecyclerView rows, each showing a Glide-loaded cover, a title, whether the user
 * has taken it and how many people have.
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
import com.tool.audio.home.api.bean.QuestionListResponse

class QuestionListAdapter(context: Context): BaseRecyclerViewAdapter<QuestionListResponse.QuestionListDTO, QuestionListAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_question, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        val  item= dataList[position]
        Glide.with(mContext)
            .load(item.cover)
            .into(holder.itemView.findViewById<ImageView?>(R.id.ivQuestion))
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text=item.title
        // A user_status of 0 means not yet taken; every other value, not only 1, shows the taken
        // label.
        if (item.user_status==0){
            holder.itemView.findViewById<TextView>(R.id.tvTestStatus).text="未测过"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvTestStatus).text="已测过"
        }
        // The count comes before a fixed suffix, so a user_number of 25 shows as 25 followed by
        // the "people have tested" text.
        holder.itemView.findViewById<TextView>(R.id.tvTestNum).text=item.user_number.toString()+"人已测过"
    }
    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
