/*
 * Binds audio search results into the like-list row layout and wires its views to two screens: the
 * avatar, author name and time open the author's page in DynamicInfoActivity, while the title and
 * cover open the audio in VideoContentReadActivity. Each click builds an Intent that carries the
 * item's id as an Int extra. Images load through Glide against the application instance, not
 * mContext.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.getTimeUnit

class SearchAudioAdapter(context: Context): BaseRecyclerViewAdapter<AudioItemData, SearchAudioAdapter.ViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_like, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder,position)
        val  item= dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvTime).text=getTimeUnit(item.create_time.toInt())
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text=item.author_name
        holder.itemView.findViewById<TextView>(R.id.tvContent).text=item.title
        // Using App.instance ties these Glide requests to the application lifecycle, so they are
        // not cancelled when the hosting screen stops.
        Glide.with(App.instance)
            .load(item.author_avatar)
            .into(holder.itemView.findViewById<CircleImageView?>(R.id.ivAuthor))
        Glide.with(App.instance)
            .load(item.cover)
            .into(holder.itemView.findViewById<ImageView?>(R.id.ivContent))

        // Listeners are set again on every bind and replace those left from the holder's previous
        // item, so each listener captures the item now shown.
        holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                goDynamicInfoActivity(item)
            }
        })
        holder.itemView.findViewById<TextView>(R.id.tvAuthor).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                goDynamicInfoActivity(item)
            }
        })
        holder.itemView.findViewById<TextView>(R.id.tvTime).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                goDynamicInfoActivity(item)
            }
        })
        holder.itemView.findViewById<TextView>(R.id.tvContent).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                goVideoContentReadActivity(item)
            }
        })
        holder.itemView.findViewById<ImageView>(R.id.ivContent).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                goVideoContentReadActivity(item)
            }
        })
    }
    /**
     * The receiver must read KEY_AUDIO_ID with getIntExtra, because the id is converted to Int
     * before it is put.
     */
    private fun goVideoContentReadActivity(item: AudioItemData) {
        var intent: Intent = Intent(mContext, VideoContentReadActivity::class.java)
        intent.putExtra("KEY_AUDIO_ID", item.id.toInt())
        // No FLAG_ACTIVITY_NEW_TASK is added, so mContext needs to be an Activity context for this
        // start to succeed.
        mContext.startActivity(intent)
    }

    private fun goDynamicInfoActivity(item: AudioItemData) {
        var intent: Intent = Intent(mContext, DynamicInfoActivity::class.java)
        // AUTHOR_ID is also put as an Int, so DynamicInfoActivity must read it with getIntExtra.
        intent.putExtra("AUTHOR_ID", item.author_id.toInt())
        mContext.startActivity(intent)
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view)
}
