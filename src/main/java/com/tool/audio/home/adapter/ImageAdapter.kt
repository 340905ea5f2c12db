/*
 * Feeds the banner view with image URLs and routes taps using a parallel list of banner records.
 * Each page is a code-built ImageView with rounded corners, filled by Glide from its URL. On a
 * tap, the record at the same position is read from banners, so the two lists must line up one to
 * one. The record's jump_type picks the target activity and its extras. A fast-click check drops
 * repeated taps.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.home.api.bean.BannerResponse
import com.tool.audio.home.ui.AnswerQuestionsActivity
import com.tool.audio.home.ui.QuestionListActivity
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.isNotFastClick
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class ImageAdapter(
    imageUrls: MutableList<String>,
    banners: List<BannerResponse.BannerDTO>,
    mContext: Context,
) : BannerAdapter<String, ImageAdapter.ImageHolder>(imageUrls) {
    var banners: List<BannerResponse.BannerDTO>
    var mContext: Context

    init {
        this.banners = banners
        this.mContext = mContext
    }

    //此方法用于初始化Holder
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {
        val imageView = ImageView(parent!!.context)
        // Match-parent size with FIT_XY stretches each image to fill the page whatever its aspect
        // ratio; corners are rounded by 20.
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        BannerUtils.setBannerRound(imageView, 20F)
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(data)
            .into(holder.imageView)

        holder.imageView.setOnClickListener {
            // The record is looked up by position at tap time, so banners must hold an entry for
            // every URL index.
            val bannerDTO: BannerResponse.BannerDTO = banners[position]

            if (isNotFastClick()) {
                // Types 1, 2 and 4 pass jump_id under different extra keys; type 3 opens the
                // question list with no extras and other types do nothing.
                when (bannerDTO.jump_type) {
                    //内部文章
                    1 -> {
                        val intent = Intent(mContext, TopicActivity::class.java)
                        intent.putExtra("TOPIC_ID", bannerDTO.jump_id)
                        mContext.startActivity(intent)
                    }

                    //音频文章
                    2 -> {
                        val intent = Intent(mContext, VideoContentReadActivity::class.java)
                        intent.putExtra("KEY_AUDIO_ID", bannerDTO.jump_id)
                        mContext.startActivity(intent)
                    }

                    3 -> {
                        val intent = Intent(mContext, QuestionListActivity::class.java)
                        mContext.startActivity(intent)
                    }

                    //题库
                    4 -> {
                        //判断登陆
                        if (checkLogin(mContext)) return@setOnClickListener
                        // Reached only when checkLogin returns false; a true result leaves the
                        // handler without opening the bank.
                        val intent = Intent(mContext, AnswerQuestionsActivity::class.java)
                        intent.putExtra("BANK_ID", bannerDTO.jump_id)
                        intent.putExtra("TITLE", bannerDTO.title)
                        mContext.startActivity(intent)
                    }

                    else -> {}

                }
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView

        init {
            // The cast holds because onCreateHolder always passes a bare ImageView as the item
            // view.
            this.imageView = view as ImageView
        }
    }
}
