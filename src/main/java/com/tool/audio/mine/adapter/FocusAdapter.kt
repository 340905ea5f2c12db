/*
 * Binds a list of followed authors into rows that show the name, introduction and avatar, plus a
 * follow button whose text and background depend on author_follow_status. Tapping the button
 * stores that row's author id and status in adapter fields. It then asks the IFocusAdapter
 * listener to request the opposite status. The caller must then invoke setFocusStatus, which reads
 * those same fields, flips the matching row, redraws the list and updates static flags and id
 * lists on FocusFragment, MyFragment and RecommendFragment. A second tap before then overwrites
 * the fields.
 */
package com.tool.audio.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.mine.api.bean.GetFocusResponse
import com.tool.audio.mine.ui.MyFragment
import kotlinx.android.synthetic.main.mine_recycle_item_focus.view.*

class FocusAdapter(context: Context) :
    BaseRecyclerViewAdapter<GetFocusResponse.GetFocusDTO, FocusAdapter.ViewHolder>(context) {
    var iFocusAdapter: IFocusAdapter? = null

    // Author id of the last tapped row, read later by setFocusStatus.
    private var mAuthorId = 0

    // Status before the tap, not the requested one; setFocusStatus branches on it.
    private var mAuthorFollowStatus = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_focus, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val bean = dataList[position]

        holder.itemView.tvAuthor.text = bean.author_name

        // A null or empty introduction shows a fixed fallback text instead.
        if (bean.introduction.isNullOrEmpty()) {
            holder.itemView.tvContent.text = "这家伙很懒，什么都没有留下"
        } else {
            holder.itemView.tvContent.text = bean.introduction
        }

        // Only 0 renders as not followed; any other value renders as followed.
        if (bean.author_follow_status == 0) {
            holder.itemView.tvFocus.text = "关注"
            holder.itemView.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
        } else {
            holder.itemView.tvFocus.text = "已关注"
            holder.itemView.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
        }

        Glide.with(App.instance).load(bean.author_avatar)
            .into(holder.itemView.ivAuthor)

        // The listener captures this row's bean, so the stored id belongs to the row that was
        // tapped.
        holder.itemView.tvFocus.setOnClickListener {
            mAuthorId = bean.author_id
            mAuthorFollowStatus = bean.author_follow_status
            focusAuthor(mAuthorId, mAuthorFollowStatus)
        }
    }


    // Sends the inverse status, for example status 0 sends (id, 1) and status 1 sends (id, 0);
    // with no listener set the tap does nothing.
    fun focusAuthor(author_id: Int, authorFollowStatus: Int) {
        if (authorFollowStatus == 0) {
            iFocusAdapter?.focusAuthor(author_id, 1)
        } else {
            iFocusAdapter?.focusAuthor(author_id, 0)
        }
    }

    fun setFocusStatus() {
        FocusFragment.isFocusChange = true

        if (mAuthorFollowStatus == 0) {
            // 用于更新关注页
            MyFragment.isFocusUpdate = true
            // Only the first row with this id is changed.
            for (item in dataList) {
                if (item.author_id == mAuthorId) {
                    item.author_follow_status = 1
                    break
                }
            }
            notifyDataSetChanged()

            // 用于更新推荐页关注按钮
            for (item in RecommendFragment.sCancelFocusList) {
                if (item == mAuthorId) {
                    // Breaking right after remove keeps the loop from continuing over the changed
                    // list.
                    RecommendFragment.sCancelFocusList.remove(item)
                    break
                }
            }
            RecommendFragment.sFocusList.add(mAuthorId)
        } else {
            // Any non-zero stored status means an unfollow was requested; this path leaves
            // MyFragment.isFocusUpdate untouched.
            for (item in dataList) {
                if (item.author_id == mAuthorId) {
                    item.author_follow_status = 0
                    break
                }
            }
            notifyDataSetChanged()

            // 用于更新推荐页关注按钮
            for (item in RecommendFragment.sFocusList) {
                if (item == mAuthorId) {
                    RecommendFragment.sFocusList.remove(item)
                    break
                }
            }
            // The id moves from the follow list to the cancel list, mirroring the follow branch.
            RecommendFragment.sCancelFocusList.add(mAuthorId)
        }
    }



    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


    }

    // s_type carries the requested status: 1 to follow, 0 to unfollow.
    interface IFocusAdapter {
        fun focusAuthor(author_id: Int, s_type: Int)
    }
}
