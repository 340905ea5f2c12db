/*
 * Generic RecyclerView adapter base that holds the current list, reports its size as the item
 * count, and passes row taps to a single optional listener.
 */
package com.tool.audio.framework.mvvmbase

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerViewAdapter<T, VH: RecyclerView.ViewHolder>(var mContext: Context) :
    RecyclerView.Adapter<VH>() {
    var dataList: List<T> = ArrayList()

    private var mItemClickListener: OnItemClickListener<in T>? = null

    fun setData(sources: List<T>) {
        this.dataList = sources
        notifyDataSetChanged()
    }

    /**
     * Replaces the list without notifying, so the caller must notify RecyclerView itself or the
     * rows stay stale.
     */
    fun dataChange(sources: List<T>) {
        this.dataList = sources
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.itemView.setOnClickListener { view ->
            if (mItemClickListener != null && dataList.size != 0) {
                try {
                    // position is fixed when the row is bound, so it can be out of range if the
                    // list has shrunk since; that case is caught and printed.
                    mItemClickListener?.onItemClick(dataList[position], position)
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    interface OnItemClickListener<in T> {
        fun onItemClick(item: T, position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<in T>) {
        mItemClickListener = listener
    }

}
