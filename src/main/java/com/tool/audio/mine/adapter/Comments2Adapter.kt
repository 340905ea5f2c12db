/*
 * Renders the second-level replies under one comment and wires each row to network actions.
 * Binding a row fills in its text, avatar, author and like state. It then attaches a like toggle,
 * a tap that opens a reply dialog and a long press that opens a copy/delete menu. Like and delete
 * calls run through RetrofitApi on an io thread and change dataList and the views on the main
 * thread only when the response code equals ApiCode.SUCCESS. Replies and deletions also adjust the
 * comment count in CommentDialogFragment's static sTvComments, which this adapter shares with that
 * fragment.
 */
package com.tool.audio.mine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.framework.http.ApiCode
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.mine.api.bean.DeleteCommentRequest
import com.tool.audio.mine.api.bean.GiveLikeRequest
import com.tool.audio.mine.api.bean.ReplyResponse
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
import kotlinx.android.synthetic.main.mine_recycle_item_comment2.view.*

/**
 * 二级评论Adapter
 */
class Comments2Adapter(
        context: Context,
        var position: Int,
        var id: Int
) : BaseRecyclerViewAdapter<ReplyResponse.ReplyDTO, Comments2Adapter.ViewHolder>(context) {

    // Holds the row that was last long-pressed. The menu listener is built once and reads this
    // field on each choice, so it acts on the current row rather than the row that first created
    // the dialog.
    private var mBean: ReplyResponse.ReplyDTO? = null

    private var mCommentOperationDialog: CommentOperationDialog? = null

    // Created on the first row tap and reused after that; setData retargets it before each show.
    internal var mCommentReplyDialog: CommentReplyDialog? = null

    private fun showCommentsOperationWindow(bean: ReplyResponse.ReplyDTO) {
        mBean = bean
        val list = ArrayList<String>()
        // The delete entry is offered only when the reply's author_id matches the stored USER_ID.
        // If no id is stored, the fallback 0 is compared instead.
        if (mBean != null && mBean!!.author_id == SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0)) {
            list.add("复制")
            list.add("删除")
        } else {
            list.add("复制")
        }
        // The dialog and its listener are created once; later calls only replace the entry list
        // through setList.
        if (mCommentOperationDialog == null) {
            mCommentOperationDialog = CommentOperationDialog(list)
            mCommentOperationDialog!!.iCommentOperationDialog = object : CommentOperationDialog.ICommentOperationDialog {
                override fun switchType(str: String) {
                    if (mBean != null) {
                        // Delete passes the constructor's id as comments_id, together with the
                        // reply itself.
                        when (str) {
                            "复制" -> copyContent(mContext, mBean!!.content)
                            "删除" -> deleteComment(id, mBean!!)
                        }
                    }
                }
            }
        }
        // Showing the dialog requires mContext to be an AppCompatActivity, whose
        // supportFragmentManager hosts it.
        mCommentOperationDialog?.setList(list)
        (mContext as AppCompatActivity).let { mCommentOperationDialog?.showDialogByDefaultTag(it.supportFragmentManager) }
    }

    // Holds only the inflated row; every view lookup goes through itemView and the synthetic
    // accessors.
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater
                .from(mContext).inflate(R.layout.mine_recycle_item_comment2, parent, false))
    }

    // Inside this method, position is the row index. The constructor's position is reached only
    // through this@Comments2Adapter.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = dataList[position]
        //初始化UI
        //评论内容
        val tvContent = holder.itemView.tvContent
        tvContent.text = bean.content
        //显示作者标签
        if (bean.is_author == 0) {
            holder.itemView.tvAuthorTag.visibility = View.GONE
        } else {
            holder.itemView.tvAuthorTag.visibility = View.VISIBLE
        }
        //点赞
        val isFollow = bean.is_follow //1 点赞 0 取消点赞
        val ivLikeHeart = holder.itemView.ivLike
        if (bean.is_follow == 0) {
            //未点赞  显示未点赞的黑色爱心
            ivLikeHeart.setImageResource(R.drawable.like_normal)
        } else {
            //已点赞  显示已点赞的红色爱心
            ivLikeHeart.setImageResource(R.drawable.like_check)
        }
        // The click reads isFollow as captured at bind time. After a successful call,
        // notifyItemChanged rebinds the row, so the next tap sees the new state.
        ivLikeHeart.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isFollow == 0) {
                    giveLike(bean, 1, position)
                } else {
                    giveLike(bean, 0, position)
                }
            }
        })

        //是否作者赞过
        if (bean.is_author_follow == 0) {
            holder.itemView.tvPraise.setVisible(false)
        } else {
            holder.itemView.tvPraise.setVisible(true)
        }
        //点赞数量
        if (bean.follow_number == 0) {
            // A zero count hides the number instead of showing 0.
            holder.itemView.tvLikeNum.visibility = View.GONE
        } else {
            holder.itemView.tvLikeNum.visibility = View.VISIBLE
            holder.itemView.tvLikeNum.text = bean.follow_number.toString()
        }

        //作者头像
        val ivAuthor = holder.itemView.ivAuthor
        // A null or empty avatar URL falls back to the bundled default image. Glide is bound to
        // the application instance rather than to the row's context.
        if (bean.author_avatar.isNullOrEmpty()) {
            ivAuthor.setImageResource(R.mipmap.app_default_avatar)
        } else {
            Glide.with(App.instance)
                    .load(bean.author_avatar)
                    .into(ivAuthor)
        }
        //用户昵称的显示,二级评论是评论了第一个评论用户，需要同时显示，同一级评论显示相同
        val userName = bean.author_name
        val replyName = bean.from_author_name
        val tvAuthor = holder.itemView.tvAuthor
        // With a from_author_name, the label reads "A ➤ B"; an empty one leaves only the author
        // name.
        if (replyName.isNotEmpty()) {
            tvAuthor.text = "$userName ➤ $replyName"
        } else {
            tvAuthor.text = userName
        }

        //评论时间
        val tvTime = holder.itemView.tvTime
        tvTime.text = getTimeUnit(bean.create_time)

        //回复评论
        holder.itemView.clAudioContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (mCommentReplyDialog == null) {
                    // The constructor arguments come from whichever row is tapped first. setData
                    // overwrites them with the current row's values on every tap, so the trailing
                    // 2 is the only argument kept from creation.
                    mCommentReplyDialog = CommentReplyDialog(bean.audio_id, bean.uid, bean.author_id, bean.comments_id, bean.author_name, 2)
                    mCommentReplyDialog!!.iCommentReplyDialog = object : CommentReplyDialog.ICommentReplyDialog {
                        // A new reply is appended both to the fragment's static sSecondComments
                        // and to this adapter's dataList.
                        override fun commentReply(content: ReplyResponse.ReplyDTO) {
                            //更新数据源
                            CommentDialogFragment.sSecondComments.add(content)
                            (dataList as MutableList).add(content)
                            //评论数加一
                            val comments = CommentDialogFragment.sTvComments?.text.toString()
                            // The count is raised only when the shared counter has text; for
                            // example, "12" becomes "13".
                            if (comments.isNotEmpty()) {
                                CommentDialogFragment.sTvComments?.text = (comments.toInt() + 1).toString()
                            }
                            //刷新RV
                            CommentDialogFragment.sRvComments?.scrollToPosition(this@Comments2Adapter.position + 1)
                            // The outer list scrolls to the constructor position plus one, and
                            // then the whole reply list is redrawn because the new item sits at
                            // its end.
                            notifyDataSetChanged()
                        }
                    }
                }
                mCommentReplyDialog!!.setData(bean.audio_id, bean.uid, bean.author_id, bean.comments_id, bean.author_name)
                (mContext as AppCompatActivity).let {
                    mCommentReplyDialog!!.showDialogByDefaultTag(it.supportFragmentManager)
                }
            }
        })

        holder.itemView.clAudioContent.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                //长按
                showCommentsOperationWindow(bean)
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true
            }
        })
    }

    /* 点赞 */
    private fun giveLike(bean: ReplyResponse.ReplyDTO, sType: Int, position: Int) {
        // An sType of 1 likes and 0 unlikes; the request identifies the reply by bean.id.
        val request = GiveLikeRequest()
        request.audio_id = bean.audio_id
        request.comments_id = bean.id
        request.s_type = sType
        RetrofitApi.MINE_API.giveLike(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    // A failure only prints the stack trace, so the bean and views keep their
                    // prior state.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSuccess(response: BaseResponse) {
                        if (response.code == ApiCode.SUCCESS) {
                            // Local state changes only after the server accepts. For example,
                            // is_follow 0 with a count of 3 becomes 1 with 4, and an unlike
                            // reverses this.
                            if (sType == 1) {
                                bean.is_follow = 1
                                bean.follow_number += 1
                            } else {
                                bean.is_follow = 0
                                bean.follow_number -= 1
                            }
                            // Only the tapped row rebinds, which also refreshes its captured
                            // isFollow.
                            notifyItemChanged(position)
                        } else {
                            // On a non-success code, the server's message is shown and the bean is
                            // left untouched.
                            ToastUtils.showToast(response.message)
                        }
                    }
                })
    }

    /* 删除评论 */
    private fun deleteComment(comments_id: Int, bean: ReplyResponse.ReplyDTO) {
        // comments_id comes from the adapter's id, while reply_id is the reply's own id.
        val request = DeleteCommentRequest()
        request.comments_id = comments_id
        request.audio_id = bean.audio_id
        request.reply_id = bean.id
        RetrofitApi.MINE_API.deleteComment(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onSuccess(response: BaseResponse) {
                        // As with likes, the list and counter change only on a success code; on
                        // errors, the row stays.
                        if (response.code == ApiCode.SUCCESS) {
                            ToastUtils.showToast("删除成功")
                            //更新数据源
                            (dataList as MutableList).remove(bean)
                            //评论数减一
                            val comments = CommentDialogFragment.sTvComments?.text.toString()
                            // The shared counter is lowered only when it has text; for example,
                            // "13" becomes "12".
                            if (comments.isNotEmpty()) {
                                CommentDialogFragment.sTvComments?.text = (comments.toInt() - 1).toString()
                            }
                            // A full redraw follows because the removed bean's index is not
                            // tracked.
                            notifyDataSetChanged()
                        } else {
                            ToastUtils.showToast(response.message)
                        }
                    }
                })
    }
}
