/*
 * Lists users found by a search, showing each user's name, follower count, avatar and a follow
 * button whose label and background depend on author_follow_status. A button click saves the row's
 * author id and status, then hands the opposite status to the ISearchUserAdapter listener; the
 * adapter sends no request itself. Later, setFocusStatus flips that saved author's status in
 * dataList and redraws, so it depends on the values saved by the last click.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.home.api.bean.SearchUserResponse
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.mine.ui.MyFragment

class SearchUserAdapter(context: Context) :
    BaseRecyclerViewAdapter<SearchUserResponse.SearchUserDTO, SearchUserAdapter.ViewHolder>(context) {
    /**
     * Author id saved by the most recent follow-button click; setFocusStatus looks this id up in
     * dataList.
     */
    private var mAuthorId = 0
    /**
     * Status the clicked row had before the click; 0 makes setFocusStatus mark the author
     * followed, and any other value marks them unfollowed.
     */
    private var mAuthorFollowStatus = 0
    /**
     * Receives follow requests; while it is null, clicks still save the id and status but nothing
     * is sent.
     */
    var iSearchUserAdapter: ISearchUserAdapter? = null
    private var mCancelFollowHintDialog: ConfirmDialog? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        mCancelFollowHintDialog = ConfirmDialog.newInstance()
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.home_recycle_item_search_user, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val data = dataList[position]
        holder.itemView.findViewById<TextView>(R.id.tvUserName).text = data.author_name
        holder.itemView.findViewById<TextView>(R.id.tvFans).text = "粉丝:" + data.follow_number
        Glide.with(App.instance)
            .load(data.author_avatar)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.ivUserHead))
        val tvFocus: TextView = holder.itemView.findViewById(R.id.tvFocus)
        // Only 0 counts as not followed; any other value, not just 1, shows the followed label and
        // the gray frame.
        if (0 == data.author_follow_status) {
            tvFocus.text = "关注"
            tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
        } else {
            tvFocus.text = "已关注"
            tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
        }
        // The listener reads the row's data object when clicked, so it uses the status current at
        // click time rather than at bind time.
        tvFocus.setOnClickListener {
            mAuthorId = data.author_id
            mAuthorFollowStatus = data.author_follow_status
            focusAuthor(data.author_id, data.author_follow_status)
        }
    }

    /***
     * 修改关注状态
     */
    fun setFocusStatus() {
        FocusFragment.isFocusChange = true
        // Example: a click on author 7 with status 0 saved 7 and 0, so this branch sets author 7's
        // status to 1 and also raises the MyFragment flag, which the unfollow branch leaves alone.
        if (mAuthorFollowStatus == 0) {
            //关注用户、更新我的界面关注
            MyFragment.isFocusUpdate = true
            // Only the first row with a matching id is changed; if no row matches, nothing changes
            // but the list is still redrawn.
            for (dataSource in dataList) {
                if (dataSource.author_id == mAuthorId) {
                    dataSource.author_follow_status = 1
                    break
                }
            }
            notifyDataSetChanged()
        } else {
            for (dataSource in dataList) {
                if (dataSource.author_id == mAuthorId) {
                    dataSource.author_follow_status = 0
                    break
                }
            }
            notifyDataSetChanged()
        }
    }

    /***
     * 关注和取消关注
     */
    fun focusAuthor(author_id: Int, author_follow_status: Int) {
        // Asks for the inverse state: status 0 sends 1 to the listener, and any other status sends
        // 0.
        if (author_follow_status == 0) {
            //关注
            iSearchUserAdapter?.focusAuthor(author_id, 1)
        } else {
            //取消关注
            iSearchUserAdapter?.focusAuthor(author_id, 0)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    interface ISearchUserAdapter {
        /**
         * 作者
         *
         * 1关注 0取消关注
         * @param authorId
         * @param status
         */
        fun focusAuthor(authorId: Int, status: Int)
    }
}
