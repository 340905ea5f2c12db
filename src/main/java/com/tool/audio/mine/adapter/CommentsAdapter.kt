/*
 * Binds a list of top-level comments to rows that show the author, the text, a like icon and
 * count, an avatar, a relative time and a nested reply list. Each comment's replies live in a
 * Comments2Adapter cached in mListMap by comment id, and getReplyList fills it page by page as the
 * row's expand button is tapped. Tapping the avatar or the content opens a reply dialog, and a
 * long press opens a copy/delete menu. Replies and deletes also update static state in
 * CommentDialogFragment: the count text, the scroll position and the list of replies added
 * locally. Likes are passed to iCommentsAdapter.
 */
package com.tool.audio.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.mine.api.bean.AddCommentsResponse.AddCommentsDTO
import com.tool.audio.mine.api.bean.DeleteCommentRequest
import com.tool.audio.mine.api.bean.ReplyRequest
import com.tool.audio.mine.api.bean.ReplyResponse
import com.tool.audio.mine.api.bean.ReplyResponse.ReplyDTO
import com.tool.audio.mine.widget.CommentDialogFragment
import com.tool.audio.mine.widget.CommentOperationDialog
import com.tool.audio.mine.widget.CommentReplyDialog
import com.tool.audio.tools.copyContent
import com.tool.audio.tools.getTimeUnit
import com.tool.audio.tools.setVisible
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.retrofit.RetrofitApi

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CommentsAdapter constructor(context: Context) :BaseRecyclerViewAdapter<AddCommentsDTO,CommentsAdapter.ViewHolder>(context){

    /**
     * Keyed by comment id, not row position, so a comment's loaded replies survive row recycling
     * and rebinding; entries are never removed, even when the comment is deleted.
     */
    private var mListMap = HashMap<Int,Comments2Adapter>()
    /**
     * Shared by every row and recomputed from the tapped row's loaded reply count just before each
     * fetch, so it never carries a stale value between rows.
     */
    private var mPage = 1

    /**
     * One dialog is reused for all rows; showCommentReplyDialog refreshes its target fields and
     * its listener on every call.
     */
    private var mCommentReplyDialog : CommentReplyDialog? = null
    /**
     * Holds the comment from the latest long press; the operation listener is created once and
     * reads this field when an option is picked, so it must point at the current comment.
     */
    private var mBean : AddCommentsDTO? =null
    private var mCommentOperationDialog: CommentOperationDialog?=null

    /**
     * 弹出回复评论窗口
     */
    private fun showCommentReplyDialog(bean: AddCommentsDTO,comments2Adapter: Comments2Adapter?,position: Int){
        // The constructor arguments come only from the first comment that opens the dialog;
        // setData below overwrites them for each later call.
        if(mCommentReplyDialog == null){
            mCommentReplyDialog = CommentReplyDialog(bean.audio_id,bean.uid,bean.author_id,bean.id,bean.author_name,1)
        }
            mCommentReplyDialog?.let {
                // The listener is replaced on every call so that it captures this call's bean,
                // reply adapter and position rather than the first ones.
                it.iCommentReplyDialog = object :CommentReplyDialog.ICommentReplyDialog{
                    override fun commentReply(content: ReplyDTO) {
                        // When no reply adapter is cached for this comment, nothing is updated and
                        // the posted reply is not shown.
                        if(comments2Adapter != null){
                            (comments2Adapter.dataList as MutableList).add(content)
                            bean.reply_number++


                            val s = CommentDialogFragment.sTvComments?.text.toString()
                            // The header holds the total as plain digits, so "12" becomes "13"
                            // after one reply.
                            if(s!=null && s.isNotEmpty()){
                                val count = s.toInt() + 1
                                CommentDialogFragment.sTvComments?.text = count.toString()
                            }

                            // Records the locally added reply so getReplyList can drop the same
                            // reply when a later server page contains it.
                            CommentDialogFragment.sSecondComments.add(content)
                            CommentDialogFragment.sRvComments?.scrollToPosition(position+1)

                            notifyDataSetChanged()
                        }
                    }
                }
            }
        mCommentReplyDialog?.setData(bean.audio_id,bean.uid,bean.author_id,bean.id,bean.author_name)
        mCommentReplyDialog?.let {
            it.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /**长按条目弹出复制和删除窗口 */
    private fun showCommentsOperationWindow( bean: AddCommentsDTO){

        mBean = bean
        val strings = ArrayList<String>()
        // Delete is offered only when the comment's author_id matches the stored USER_ID (default
        // 0); everyone else gets copy alone.
        if(mBean!=null && mBean?.author_id == SharedPreferencesTool.getSharedPreferencesInt("USER_ID",0)){
            strings.add("复制")
            strings.add("删除")
        }else{
            strings.add("复制")
        }

        // The dialog and its listener are built once; setList below swaps in this call's options
        // each time it is shown.
        if (mCommentOperationDialog == null) {
            mCommentOperationDialog = CommentOperationDialog(strings)
            mCommentOperationDialog?.let {
                it.iCommentOperationDialog = object : CommentOperationDialog.ICommentOperationDialog {
                    override fun switchType(type: String) {
                        if(mBean!=null){
                            when (type) {
                                "复制" -> {
                                    copyContent(mContext, mBean!!.content)
                                }
                                "删除" -> {
                                    deleteComment(mBean!!)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The option list must be set before showing, because the cached dialog may still hold the
        // previous comment's options.
        mCommentOperationDialog?.setList(strings)
        mCommentOperationDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * Set by the host to handle likes; when it is null, tapping the like icon does nothing.
     */
    var iCommentsAdapter : ICommentsAdapter? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.mine_recycle_item_comment,parent,false)
        return ViewHolder(view)
    }

    /**
     * Views are looked up with findViewById on every bind, and every listener is set again so it
     * captures this bind's bean and position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]

        holder.itemView.findViewById<TextView>(R.id.tvAuthor).text = bean.author_name

        holder.itemView.findViewById<TextView>(R.id.tvContent).text = bean.content

        // is_author of 0 hides the author tag; any other value shows it.
        if(bean.is_author == 0){
            holder.itemView.findViewById<TextView>(R.id.tvAuthorTag).visibility = View.GONE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvAuthorTag).visibility = View.VISIBLE
        }

        if(bean.is_follow == 0){
            holder.itemView.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.like_normal)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ivLike).setImageResource(R.drawable.like_check)
        }

        holder.itemView.findViewById<ImageView>(R.id.ivLike).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The current is_follow is passed along so the host can decide whether this tap
                // likes or unlikes, together with the comment id and row position.
                iCommentsAdapter?.giveLike(bean.is_follow,bean.id,position)
            }
        })

        // A like count of zero is hidden rather than shown as "0".
        if(bean.follow_number == 0){
            holder.itemView.findViewById<TextView>(R.id.tvLikeNum).visibility = View.GONE
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvLikeNum).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvLikeNum).text = bean.follow_number.toString()
        }

        if(bean.author_avatar.isNullOrEmpty()){
            holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor).setImageResource(R.mipmap.app_default_avatar)
        }else{
            Glide.with(App.instance)
                .load(bean.author_avatar)
                .into(holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor))
        }

         var reply_number = bean.reply_number

        val rvComment = holder.itemView.findViewById<RecyclerView>(R.id.rvComment)
        rvComment.layoutManager = LinearLayoutManager(mContext)
        rvComment.itemAnimator = null

        // Reusing the cached adapter keeps replies that were already expanded visible after the
        // row is recycled.
        var replyAdapter = mListMap[bean.id]
        if(replyAdapter == null){
            replyAdapter = Comments2Adapter(mContext,position,bean.id)
            mListMap[bean.id] = replyAdapter
            rvComment.adapter = replyAdapter
        }else{
            rvComment.adapter = replyAdapter
        }

        val tvOpenComment = holder.itemView.findViewById<TextView>(R.id.tvOpenComment)
        // The label comes from comparing loaded replies with reply_number: with 25 replies, 0
        // loaded gives "展开25条回复", 10 loaded gives "展开更多回复" and 25 loaded gives "收起". When more are
        // loaded than reply_number, neither check matches and the label keeps its previous text.
        if(bean.reply_number == 0){
            tvOpenComment.setVisible(false)
        }else if (replyAdapter!=null){
            val listSize = replyAdapter.dataList.size
            if(listSize != 0){
                if(reply_number == listSize){
                    tvOpenComment.setVisible(true)
                    tvOpenComment.text = "收起"
                }
                if(listSize < reply_number){
                    tvOpenComment.setVisible(true)
                    tvOpenComment.text = "展开更多回复"
                }
            }else{
                tvOpenComment.setVisible(true)
                tvOpenComment.text = "展开${reply_number}条回复"
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tvTime).text = getTimeUnit(bean.create_time)


        tvOpenComment.setOnClickListener {
        // The button's behaviour depends only on its current label text. "收起" empties the cached
        // reply list and shows a count equal to the number of replies that were loaded before
        // clearing.
        if(tvOpenComment.text == "收起"){
            rvComment.layoutManager = LinearLayoutManager(mContext)
            val comments2Adapter = mListMap[bean.id]
            if(comments2Adapter == null){
                val c2adapter = Comments2Adapter(mContext,position,bean.id)
                mListMap[bean.id] = c2adapter
                rvComment.adapter = c2adapter
            }else{
                tvOpenComment.text = "展开" + comments2Adapter.dataList.size + "条回复"
                (comments2Adapter.dataList as MutableList).clear()
                rvComment.adapter = comments2Adapter

            }
        }else if(tvOpenComment.text == "展开更多回复"){
            // The next page is derived from what is already loaded: 10 replies give 10/10 = 1, so
            // page 2 is requested; 15 replies also give page 2.
            mPage = replyAdapter!!.dataList.size/10
            mPage++
            getReplyList(bean.id,mPage,rvComment,position,tvOpenComment,reply_number)
        }else{
            // The label switches to "收起" before the request returns; getReplyList sets it back
            // when the fetch fails or returns nothing.
            mPage = 1
            getReplyList(bean.id,mPage,rvComment,position,tvOpenComment,reply_number)
            tvOpenComment.text = "收起"
        }}


        // The avatar and the content area both open the reply dialog aimed at this comment.
        holder.itemView.findViewById<CircleImageView>(R.id.ivAuthor).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showCommentReplyDialog(bean,mListMap[bean.id],position)
            }
        })

        holder.itemView.findViewById<ConstraintLayout>(R.id.clAudioContent).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                showCommentReplyDialog(bean,mListMap[bean.id],position)
            }
        })

        holder.itemView.findViewById<ConstraintLayout>(R.id.clAudioContent).setOnLongClickListener(object: View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                showCommentsOperationWindow(bean)
                // Returning true consumes the long press, so the click listener on the same view
                // does not also open the reply dialog.
                return true
            }
        })

    }

    /**获取回复列表*/
    private fun getReplyList(comments_id:Int,page:Int,rvComment:RecyclerView,position: Int,tvOpenComment: TextView,reply_number:Int){

        // Fetches one page of replies for a comment, drops ones already shown locally, appends the
        // rest to the cached adapter and updates the button label.
        val replyRequest = ReplyRequest()
        replyRequest.comments_id = comments_id
        replyRequest.p = page
        RetrofitApi.MINE_API.getReplyList(replyRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :SingleObserver<BaseResponse>{
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: BaseResponse) {
                    if(response.code == ApiCode.SUCCESS){
                        // Assumes a successful response to this call is a ReplyResponse.
                        val myResponse  = (response as ReplyResponse)
                        val list = myResponse.content
                        // An empty page leaves the loaded list unchanged, and only the "收起" label
                        // is reset to the expand text.
                        if(list.isNullOrEmpty()){
                            // 没有取到回复，按钮回到展开
                            if(tvOpenComment.text == "收起") tvOpenComment.text = "展开${reply_number}条回复"
                            return
                        }
                        // The cached adapter is looked up again here, because the row may have
                        // been rebound while the request was in flight.
                        rvComment.layoutManager = LinearLayoutManager(mContext)
                        var adapter = mListMap[comments_id]
                        if(adapter == null){
                            adapter = Comments2Adapter(mContext,position,comments_id)
                            mListMap[comments_id] = adapter
                            rvComment.adapter = adapter
                        }else{
                            rvComment.adapter = adapter
                        }

                        // Drop replies already added locally so they are not listed twice
                        val iterator = CommentDialogFragment.sSecondComments.iterator()
                        while (iterator.hasNext()) {
                            val second = iterator.next()
                            // For example, if a locally posted reply with id 42 appears in this
                            // page, it is removed from the page and from sSecondComments. Each
                            // local reply is therefore filtered once, and any not matched stays
                            // for later pages.
                            if (list.removeAll { reply -> reply.id == second.id }) {
                                iterator.remove()
                            }
                        }
                        (adapter?.dataList as MutableList?)?.addAll(list)
                        // After appending, the label is recomputed: fewer loaded replies than
                        // reply_number offers more, and otherwise offers to collapse.
                        if(adapter!!.dataList.size < reply_number){
                            tvOpenComment.setVisible(true)
                            tvOpenComment.text = "展开更多回复"
                        }
                        if(adapter.dataList.size >= reply_number){
                            tvOpenComment.setVisible(true)
                            tvOpenComment.text = "收起"
                        }
        // Only the nested adapter is refreshed; the outer row is not rebound.
        adapter.notifyDataSetChanged()
                    }else{
                        ToastUtils.showToast(response.message)
                    }
                }
                // Errors are only logged; the label is reset as in the empty-page case.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // 没有取到回复，按钮回到展开
                    if(tvOpenComment.text == "收起") tvOpenComment.text = "展开${reply_number}条回复"
                }
            })
    }

    /**删除评论*/
    private fun deleteComment(bean: AddCommentsDTO) {
        // Deletes a top-level comment; reply_id 0 together with comments_id identifies the comment
        // itself rather than one of its replies.
        val deleteCommentRequest = DeleteCommentRequest()
        deleteCommentRequest.comments_id = bean.id
        deleteCommentRequest.audio_id = bean.audio_id
        deleteCommentRequest.reply_id = 0
        RetrofitApi.MINE_API.deleteComment(deleteCommentRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<BaseResponse> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(response: BaseResponse) {
                    if (response.code == ApiCode.SUCCESS) {
                        ToastUtils.showToast("删除成功")
                        (dataList as MutableList).remove(bean)

                        // The header count goes down by one, for example "13" to "12"; replies
                        // under the deleted comment are not subtracted.
                        val s = CommentDialogFragment.sTvComments?.text.toString()
                        if(s!=null && s.isNotEmpty()){
                            val count = s.toInt() - 1
                            CommentDialogFragment.sTvComments?.text = count.toString()
                        }

                        notifyDataSetChanged()
                    } else {
                        ToastUtils.showToast(response.message)
                    }
                }

                // A failed delete is only logged, and the row stays in the list.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * Holds no view references, which is why onBindViewHolder looks each view up by id.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view){
    }

    /**
     * Implemented by the host to carry out a like or unlike for the comment at a row.
     */
    interface ICommentsAdapter{
        fun giveLike(isFollow:Int,id:Int,position: Int)
    }
}
