/*
 * Shows recommended audio posts as cards in a RecyclerView and plays one active card at a time
 * through the shared MediaManager. onBindViewHolder fills each card's text and images. loadAudio
 * makes a card active: it stores that card's views and item in adapter fields, routes all its
 * clickable children to onClick, and loads the audio, whose prepared callback records the duration
 * and calls play(). The host feeds playback positions into setProgress and handles network actions
 * through IAudioCardAdapter, then calls setFocusStatus or setCollectAudioStatus to update the
 * display. Every click and progress update acts on the item and views from the most recent
 * loadAudio call.
 */
package com.tool.audio.home.adapter

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.tool.audio.R
import com.tool.audio.audio.MediaManager
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.framework.utils.string_processing.StringHelper
import com.tool.audio.framework.view.CircleImageView
import com.tool.audio.framework.view.roundedimageview.RoundedImageView
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.mine.ui.AudioReportActivity
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.mine.widget.CommentDialogFragment
import com.tool.audio.mine.widget.OperationDialogFragment
import com.tool.audio.mine.widget.ShareDialogFragment
import com.tool.audio.tools.DateUtils
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.tools

/**
 * 推荐音频适配器
 */
class RecommendAudioCardAdapter(context: Context) :
    BaseRecyclerViewAdapter<AudioItemData, RecommendAudioCardAdapter.ViewHolder>(context),
    View.OnClickListener {
    /**
     * Host callback for dislike, follow, like and next-track requests; while it is null these
     * requests are silently skipped.
     */
    var iAudioCardAdapter: IAudioCardAdapter? = null

    /**
     * 当前播放位置
     */
    private var mCurrentPosition = 0

    /**
     * 是否自动加载第一首音频
     */
    var isFirst = false

    /**
     * view
     */
    private var btnPlay: ImageView? = null
    /**
     * The view fields below belong to the active card only; each loadAudio call reassigns them, so
     * updates through them reach whichever card was loaded last.
     */
    private var mBtnModeSelect: TextView? = null
    private var maxPlayTime: TextView? = null
    private var tvCurrent: TextView? = null
    private var tvComment: TextView? = null
    private var tvLike: TextView? = null
    private var ivLike: ImageView? = null
    private var seekBar: SeekBar? = null
    private var mItemView: View? = null
    
    /**
     * 播放总时长
     */
    private var mDuration = 0

    /**
     * mAudioPath is what loadAudio and seekAudio pass to loadSound; the other three feed the share
     * dialog and are copied from the active item, with null fields turned into empty strings.
     */
    private var mAudioPath: String? = ""
    private var mAudioShareUrl = ""
    private var mSubtitle = ""
    private var mAuthorAvatar = ""

    /**
     * 是否循环播放
     */
    private var isCycle = false

    /**
     * 评论弹框
     */
    private var mCommentsDialog: CommentDialogFragment? = null

    /**
     * 分享弹框
     */
    private var mShareDialog: ShareDialogFragment? = null

    /**
     * 操作弹框
     */
    private var mOperationDialog: OperationDialogFragment? = null

    /**
     * 确认弹框
     */
    private var mConfirmDialog: ConfirmDialog? = null
    /**
     * Adapter position of the active item; setBtnPlay and the comment-count callbacks index
     * dataList with it, so it must stay within the list's current size.
     */
    private var mPosition = 0

    /**
     * 当前数据
     */
    private var mAudioItemData: AudioItemData? = null
    /**
     * LOOP_PLAY is read again whenever a holder is created, so new holders pick up the loop mode
     * that onClick saved.
     */
    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        //是否循环一首
        isCycle = SharedPreferencesTool.getSharedPreferencesBoolean("LOOP_PLAY", false)
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.fragment_main_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * 设置当前进度
     */
    fun setProgress(currentPosition: Int) {
        // End-of-track check with a one-second margin: if mDuration is 180000, any position from
        // 179000 on counts as finished. A duration of 0 means no track is prepared and disables
        // the check.
        if (mDuration != 0 && currentPosition >= (mDuration - 1000)) {
            if (isCycle) {
                // Loop mode only rewinds and keeps mDuration, so the check can fire again at the
                // end of the next pass.
                MediaManager.seekTo(0)
            } else {
                //下一首
                iAudioCardAdapter?.next()
                // Clearing the duration stops later progress ticks from calling next() again; the
                // next prepared callback sets it again.
                mDuration = 0
            }
        }
        //保存当前进度
        if (MediaManager.sPlayType == 1) {
            // The position is stored only while sPlayType is 1, the value loadAudio and seekAudio
            // set; seekAudio later resumes from this value.
            mCurrentPosition = currentPosition
        }
        seekBar?.progress = currentPosition
        //当前播放时间
        if (tvCurrent != null) {
            // Shows the time for the value just written to the SeekBar, which ProgressBar clamps
            // to its range, so it matches the bar rather than the raw input.
            tvCurrent!!.text = seekBar?.progress?.let { tools.getTime(it) }
        }
    }

    /**
     * Fills each card's static content from its item. Buttons and playback are wired only by
     * loadAudio, so a card shows data but does not react to taps until it becomes active.
     */
    public override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val mItemData = dataList[position]
        Glide.with(mContext)
            .load(mItemData.author_avatar)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_avatar))
        holder.itemView.findViewById<TextView>(R.id.tv_user_name).text =
            StringHelper.notNull(mItemData.author_name)
        holder.itemView.findViewById<TextView>(R.id.tv_time).text =
            DateUtils.getThisAppTimeFormatStr(mItemData.create_time)
        holder.itemView.findViewById<TextView>(R.id.lb_title).text =
            StringHelper.notNull(mItemData.title)
        Glide.with(mContext)
            .load(mItemData.cover)
            .into(holder.itemView.findViewById<RoundedImageView>(R.id.iv_audio_img))
        holder.itemView.findViewById<TextView>(R.id.tv_audio_content).text =
            StringHelper.notNull(mItemData.introduction)
        holder.itemView.findViewById<TextView>(R.id.tv_share).text =
            TypeConstant.defaultNumShowText(mItemData.share_num)
        holder.itemView.findViewById<TextView>(R.id.tv_like).text =
            TypeConstant.defaultNumShowText(mItemData.give_num)
        holder.itemView.findViewById<TextView>(R.id.tv_comment).text =
            TypeConstant.defaultNumShowText(mItemData.comment_num)
        holder.itemView.findViewById<TextView>(R.id.tvTopicTitle).text = mItemData.topic_name
        holder.itemView.findViewById<TextView>(R.id.tvHeat).text = mItemData.topic_heat.toString()
        // give_status 0 shows the unliked icon; any other value shows the liked icon.
        if (mItemData.give_status == 0) {
            holder.itemView.findViewById<ImageView>(R.id.iv_like)
                .setImageResource(R.drawable.like_normal)
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_like)
                .setImageResource(R.drawable.like_check)
        }
        // author_follow_status 0 shows the follow button; any other value shows the followed
        // style.
        if (mItemData.author_follow_status == 0) {
            holder.itemView.findViewById<TextView>(R.id.tvFocus).text = "关注"
            holder.itemView.findViewById<TextView>(R.id.tvFocus)
                .setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvFocus).text = "已关注"
            holder.itemView.findViewById<TextView>(R.id.tvFocus)
                .setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
        }
        // Starts the first item automatically. The prepared callback clears isFirst, so later
        // rebinds of position 0, such as those caused by notifyDataSetChanged, do not load it
        // again.
        if (isFirst && position == 0) {
            mItemView = holder.itemView
            mAudioItemData = dataList[0]
            //只播放第一首音频
            loadAudio(dataList[0], holder.itemView, position)
        }
    }

    /**
     * 播放
     */
    private fun play() {
        // Tag 1 means the audio is prepared; the prepared callback or setBtnPlay sets it.
        // loadAudio sets tag 0 first, so taps during loading do nothing.
        if (btnPlay?.tag != 1) {
            return
        }
        // Acts as a toggle: a paused player resumes and shows the stop icon, and a playing one
        // pauses and shows the play icon. If the track has finished, isFinish forces a rewind to 0
        // before resuming and is cleared so this happens once.
        if (MediaManager.isPause) {
            if (MediaManager.isFinish) { //音乐是否播放完
                MediaManager.isFinish = false
                seekBar?.progress = 0
                MediaManager.seekTo(0)
                MediaManager.resume()
            } else {
                MediaManager.resume()
            }
            btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
        } else {
            btnPlay?.setImageResource(R.drawable.fg_main_item_play)
            MediaManager.pause()
        }
    }

    /**
     * 停止播放
     */
    fun stopMediaManager() {
        // Only pauses the shared player, so play() or seekAudio can continue it later.
        btnPlay?.setImageResource(R.drawable.fg_main_item_play)
        MediaManager.pause()
    }

    /**
     * 设置关注状态
     */
    fun setFocusStatus() {
        // The FocusFragment flag is raised even when no item is active.
        FocusFragment.isFocusChange = true
        if (mAudioItemData == null) {
            return
        }
        // Flips the follow status of every item by the active item's author, not only the active
        // one. For example, two cards by the same author_id both switch before the full rebind.
        if (mAudioItemData!!.author_follow_status == 0) { //未关注
            for (itemData in dataList) {
                if (itemData.author_id == mAudioItemData!!.author_id) {
                    itemData.author_follow_status = 1
                }
            }
            notifyDataSetChanged()
        } else { //已关注
            for (itemData in dataList) {
                if (itemData.author_id == mAudioItemData!!.author_id) {
                    itemData.author_follow_status = 0
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 关注作者
     */
    fun focusAuthor() {
        // Picks the request from the current status: 0 asks the host to follow (status 1),
        // anything else to unfollow (status 0). The list itself is changed by setFocusStatus. With
        // no active item, authorId is null and nothing is sent.
        MyFragment.isFocusUpdate = true
        val authorId = if (mAudioItemData == null) null else mAudioItemData!!.author_id
        if (mAudioItemData != null && mAudioItemData!!.author_follow_status == 0) { //未关注
            // 关注
            if (authorId != null) {
                iAudioCardAdapter?.focusAuthor(authorId.toInt(), 1)
            }
        } else { //已关注
            if (authorId != null) {
                // 取消关注
                iAudioCardAdapter?.focusAuthor(authorId.toInt(), 0)
            }
        }
    }

    /**
     * 收藏音频
     */
    private fun collectAudio() {
        // Status 1 requests an unlike (0). Any other value requests a like (1) and shows the liked
        // icon at once, before any reply. The count is left to setCollectAudioStatus.
        MyFragment.isLikeUpdate = true
        val audioId = if (mAudioItemData == null) null else mAudioItemData!!.id
        if (mAudioItemData != null && mAudioItemData!!.give_status == 1) {
            if (audioId != null) {
                iAudioCardAdapter?.collectAudio(audioId.toInt(), 0)
            }
        } else { //未收藏
            ivLike?.setImageResource(R.drawable.like_check)
            if (audioId != null) {
                iAudioCardAdapter?.collectAudio(audioId.toInt(), 1)
            }
        }
    }

    /**
     * 设置收藏音频状态
     */
    fun setCollectAudioStatus() {
        // Toggles the active item's like state, changes give_num by one (12 becomes 13 on like, 12
        // becomes 11 on unlike) and writes the new count to the active card's views.
        if (mAudioItemData != null && mAudioItemData!!.give_status == 0) {
            mAudioItemData?.give_status = 1
            mAudioItemData!!.give_num = mAudioItemData!!.give_num + 1
            if (tvLike != null) {
                tvLike!!.text = mAudioItemData!!.give_num.toString()
            }
            ivLike?.setImageResource(R.drawable.like_check)
        } else {
            ivLike?.setImageResource(R.drawable.like_normal)
            mAudioItemData!!.give_num = mAudioItemData!!.give_num - 1
            if (tvLike != null) {
                tvLike!!.text = mAudioItemData!!.give_num.toString()
            }
            mAudioItemData?.give_status = 0
        }
    }

    /**
     * 音频相关
     */
    fun seekAudio() {
        // Reloads the active path and, once prepared, seeks to mCurrentPosition and resumes,
        // continuing from where setProgress or a SeekBar drag last left it. Unlike loadAudio, it
        // does not touch mDuration, the button tag or the SeekBar maximum.
        MediaManager.sPlayType = 1
        MediaManager.loadSound(
            mAudioPath,
            MediaPlayer.OnCompletionListener { //播放完成
                // Marks the shared player paused and finished, so the next play() rewinds to 0
                // before resuming.
                btnPlay?.setImageResource(R.drawable.fg_main_item_play)
                MediaManager.isPause = true
                MediaManager.isFinish = true
            },
            MediaPlayer.OnPreparedListener {
                MediaManager.seekTo(mCurrentPosition)
                seekBar?.progress = mCurrentPosition
                if (tvCurrent != null) {
                    tvCurrent!!.text = seekBar?.progress?.let { tools.getTime(it) }
                }
                MediaManager.resume()
                btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
            },
            true
        )
    }

    /**
     * 设置播放按钮
     */
    fun setBtnPlay() {
        // Matches the icon to the shared player state. When paused it also sets tag 1, so play()
        // accepts taps even if this card's tag was still 0.
        if (MediaManager.isPause) {
            btnPlay?.tag = 1
            btnPlay?.setImageResource(R.drawable.fg_main_item_play)
        } else {
            btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
        }
        if (dataList.isEmpty()) {
            return
        }
        // Applies pending changes stored in RecommendFragment statics to the item at mPosition.
        // sLikeStatus 1 un-likes and 2 likes, each only when the state differs, and the static is
        // reset to 0 so the change applies once. Example: liked with give_num 5 and status 1 gives
        // unliked with 4.
        val mItemData = dataList[mPosition]
        if (RecommendFragment.sLikeStatus != 0) {
            when (RecommendFragment.sLikeStatus) {
                1 -> {
                    if (mItemData.give_status == 1) {
                        mItemData.give_num = mItemData.give_num - 1
                        mItemData.give_status = 0
                    }
                    RecommendFragment.sLikeStatus = 0
                }

                2 -> {
                    if (mItemData.give_status == 0) {
                        mItemData.give_num = mItemData.give_num + 1
                        mItemData.give_status = 1
                    }
                    RecommendFragment.sLikeStatus = 0
                }
            }
        }
        val commentNum = mItemData.comment_num
        val sCommentNum = RecommendFragment.sCommentNum
        // sCommentNum -1 means nothing is pending. A different count replaces the stored one, and
        // a new comment dialog is built for the active item so its count callback targets this
        // list; the static is then reset to -1.
        if (sCommentNum != -1 && commentNum != sCommentNum.toLong()) {
            dataList[mPosition].comment_num = sCommentNum.toLong()
            mCommentsDialog = CommentDialogFragment(mAudioItemData!!.id.toInt(), mAudioItemData!!.author_id.toInt())
            mCommentsDialog!!.setICommentDialogFragment(object : CommentDialogFragment.ICommentDialogFragment {
                override fun commentNum(num: Int) {
                    tvComment?.text = num.toString()
                    dataList[mPosition].comment_num = num.toLong()
                }

            })
            RecommendFragment.sCommentNum = -1
        }
        // Rebinds every card so the changed counts and icons are drawn.
        notifyDataSetChanged()
    }

    /**
     * 加载音频
     */
    fun loadAudio(
        audioItemData: AudioItemData,
        itemView: View,
        position: Int
    ) {
        // The position and item recorded here are what all later clicks, dialogs and callbacks
        // use.
        mPosition = position
        MediaManager.sPlayType = 1
        mAudioPath = audioItemData.audio_path
        // Comment and share dialogs hold item data, so clearing them makes the next open rebuild
        // them. The operation and confirm dialogs read mAudioItemData only when used, so they are
        // kept.
        mCommentsDialog = null
        mShareDialog = null
        mAudioItemData = audioItemData
        mItemView = itemView

        //播放暂停
        btnPlay = itemView.findViewById(R.id.btn_play)
        //最长播放时间
        maxPlayTime = itemView.findViewById(R.id.max_play_time)
        //播放进度条
        seekBar = itemView.findViewById(R.id.sb)
        //当前播放时间
        tvCurrent = itemView.findViewById(R.id.cur_play_time)
        //评论数量
        tvComment = itemView.findViewById(R.id.tv_comment)
        //点赞数量
        tvLike = itemView.findViewById(R.id.tv_like)
        //播放模式
        mBtnModeSelect = itemView.findViewById(R.id.btn_mode_select)
        //是否点赞
        ivLike = itemView.findViewById(R.id.iv_like)
        //分享
        val mLayoutShare =
            itemView.findViewById<ConstraintLayout>(R.id.layout_share)
        //评论
        val mLayoutComment =
            itemView.findViewById<ConstraintLayout>(R.id.layout_comment)
        //更多按钮
        val mIvMore = itemView.findViewById<ImageView>(R.id.iv_more)
        //点赞
        val mLayoutShoucang =
            itemView.findViewById<ConstraintLayout>(R.id.layout_like)
        //音频图片
        val mIvAudioImg =
            itemView.findViewById<RoundedImageView>(R.id.iv_audio_img)
        //linContent
        val mLinContent = itemView.findViewById<LinearLayout>(R.id.linContent)
        val mClTopic = itemView.findViewById<ConstraintLayout>(R.id.clTopic)
        //头像
        val ivAvatar = itemView.findViewById<CircleImageView>(R.id.iv_avatar)
        //用户名称
        val tvUserName = itemView.findViewById<TextView>(R.id.tv_user_name)
        //发布时间
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        val tvFocus = itemView.findViewById<TextView>(R.id.tvFocus)
        // Every listener is this adapter, and onClick acts on the current fields rather than on
        // the tapped card's own item.
        ivAvatar.setOnClickListener(this)
        tvFocus.setOnClickListener(this)
        tvUserName.setOnClickListener(this)
        tvTime.setOnClickListener(this)
        mClTopic.setOnClickListener(this)
        btnPlay?.setOnClickListener(this)
        mIvMore?.setOnClickListener(this)
        mBtnModeSelect?.setOnClickListener(this)
        mLayoutShare?.setOnClickListener(this)
        mLayoutComment?.setOnClickListener(this)
        mLayoutShoucang?.setOnClickListener(this)
        mIvAudioImg?.setOnClickListener(this)
        mLinContent?.setOnClickListener(this)
        // Null share URL, title and avatar become empty strings, so the share dialog always
        // receives non-null values.
        mAudioShareUrl = if (audioItemData.audio_share_url == null) "" else audioItemData.audio_share_url!!
        mSubtitle = if (audioItemData.title == null) "" else audioItemData.title!!
        mAuthorAvatar = if (audioItemData.author_avatar == null) "" else audioItemData.author_avatar!!
        // Sets the mode icon from isCycle to match the loop behaviour used by setProgress.
        if (isCycle) {
            mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.fg_main_item_loop,
                0,
                0
            )
        } else {
            mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.fg_main_item_followthebad,
                0,
                0
            )
        }

        /*
         * 拖动进度条监听对SeekBar的监听
         */
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Only the final drag position seeks. It is also stored so that seekAudio resumes
            // there.
            override fun onStopTrackingTouch(seekBar: SeekBar) { //通知音乐定位
                mCurrentPosition = seekBar.progress
                MediaManager.seekTo(seekBar.progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
            }
        })
        // Blocks play() until this audio's prepared callback runs.
        btnPlay?.tag = 0
        MediaManager.loadSound(
            mAudioPath,
            MediaPlayer.OnCompletionListener { //播放完成
                btnPlay?.setImageResource(R.drawable.fg_main_item_play)
                MediaManager.isPause = true
                MediaManager.isFinish = true
                // Completion reloads the same item into the same view and position, but only while
                // isFirst is still set.
                if (isFirst) { //重新加载当前音频
                    loadAudio(audioItemData, itemView, position)
                }
            },
            MediaPlayer.OnPreparedListener { mp ->
                isFirst = false
                //获取播放音乐总时长
                mDuration = mp.duration
                // Once prepared, the tag opens play(), and the SeekBar range becomes the player
                // duration in milliseconds, so progress values from setProgress map directly onto
                // it.
                btnPlay?.tag = 1
                maxPlayTime?.text = tools.getTime(mp.duration)
                seekBar?.max = mp.duration
                seekBar?.isEnabled = true
                // play() checks MediaManager.isPause, so whether the sound starts here depends on
                // the player's paused flag at that moment.
                play()
            },
            true
        )
    }

    /**
     * 展示更多操作弹框
     */
    private fun showOperationDialog() {
        // Built once and reused. Its callback reads mAudioItemData when an option is chosen, so it
        // acts on whichever item is active then: option 0 opens the report page with AUDIO_ID, and
        // option 1 asks for confirmation.
        if (mOperationDialog == null) {
            mOperationDialog = OperationDialogFragment()
            mOperationDialog!!.iOperationDialogFragment = (object : OperationDialogFragment.IOperationDialogFragment {
                override fun operation(position: Int) {
                    when (position) {
                        0 -> {
                            //举报
                            if (mOperationDialog != null) {
                                mOperationDialog!!.dismiss()
                            }
                            val audioId =
                                if (mAudioItemData == null) null else mAudioItemData!!.id
                            if (audioId != null) {
                                val intent = Intent(mContext, AudioReportActivity::class.java)
                                intent.putExtra("AUDIO_ID", audioId.toInt())
                                mContext.startActivity(intent)
                            }
                        }

                        1 -> //不再推荐
                            showConfirmDialog()
                    }
                }
            })
        }
        if (mOperationDialog != null) {
            // The context given to the constructor must be an AppCompatActivity, or this cast
            // throws ClassCastException; the same holds for the other dialogs.
            mOperationDialog!!.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * 分享弹框
     */
    private fun showShareDialog() {
        // Built at most once per active item, because loadAudio clears it. setData captures the
        // title, share URL and avatar at creation time.
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment()
            mShareDialog!!.setData(mSubtitle, mAudioShareUrl, mAuthorAvatar)
        }
        if (mShareDialog != null) {
            mShareDialog!!.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /**
     * 展示确认弹框
     */
    private fun showConfirmDialog() {
        // Built once. Confirming dismisses the operation dialog and asks the host to stop
        // recommending the active audio by id; cancel and dismiss do nothing.
        if (mConfirmDialog == null) {
            mConfirmDialog = ConfirmDialog.newInstance()
            mConfirmDialog?.setTitleAndContent("确定内容不再推荐？", "确定")
            if (mConfirmDialog != null) {
                mConfirmDialog!!.setOnDialogDismissListener(object :
                        ConfirmDialog.OnDialogDismissListener {
                        override fun onConfirm() {
                            if (mOperationDialog != null) {
                                mOperationDialog!!.dismiss()
                            }
                            if (mAudioItemData != null) {
                                val id = mAudioItemData!!.id
                                iAudioCardAdapter?.disLikeAudio(id.toInt())
                            }
                        }

                        override fun onCancel() {}
                        override fun onDismiss() {}
                    })
            }
        }
        if (mConfirmDialog != null) {
            mConfirmDialog!!.showDialogByDefaultTag(
                (mContext as AppCompatActivity).supportFragmentManager
            )
        }
    }

    /**
     * 评论弹框
     */
    private fun showCommentsDialog() {
        // Needs an active item. The callback writes each new count to the active card's comment
        // view and to dataList[mPosition].
        if (mCommentsDialog == null) {
            if (mAudioItemData != null) {
                mCommentsDialog = CommentDialogFragment(mAudioItemData!!.id.toInt(), mAudioItemData!!.author_id.toInt())
                mCommentsDialog!!.setICommentDialogFragment(object : CommentDialogFragment.ICommentDialogFragment {
                    override fun commentNum(num: Int) {
                        tvComment?.text = num.toString()
                        dataList[mPosition].comment_num = num.toLong()
                    }

                })
            }
        }
        if (mCommentsDialog != null) {
            mCommentsDialog!!.showDialogByDefaultTag(
                (mContext as AppCompatActivity).supportFragmentManager
            )
        }
    }

    /**
     * 查看详情
     */
    private fun goVideoContentReadActivity() {
        // Opens the detail page with the audio id.
        val audioId = if (mAudioItemData == null) null else mAudioItemData!!.id
        if (audioId != null) {
            val intent = Intent(mContext, VideoContentReadActivity::class.java)
            intent.putExtra("KEY_AUDIO_ID", audioId.toInt())
            // mDuration is 0 if no track is prepared or after setProgress cleared it at the end of
            // a track.
            intent.putExtra("DURATION", mDuration)
            mContext.startActivity(intent)
        }
    }

    /**
     * 查看动态
     */
    private fun goDynamicInfoActivity() {
        // Opens the author's page with author_id as AUTHOR_ID; nothing happens without an active
        // item.
        val userId = if (mAudioItemData == null) null else mAudioItemData!!.author_id
        if (userId != null) {
            val intent = Intent(mContext, DynamicInfoActivity::class.java)
            intent.putExtra("AUTHOR_ID", userId.toInt())
            mContext.startActivity(intent)
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btn_mode_select) {
            // Flips and saves the loop mode under LOOP_PLAY. setProgress uses isCycle at once, and
            // onCreateViewHolder reads the saved value again.
            isCycle = !isCycle
            if (isCycle) {
                if (mBtnModeSelect != null) {
                    mBtnModeSelect!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.fg_main_item_loop,
                        0,
                        0
                    )
                }
                SharedPreferencesTool.putSharedPreferences("LOOP_PLAY", true)
                ToastUtils.showToast("循环播放")
            } else {
                if (mBtnModeSelect != null) {
                    mBtnModeSelect!!.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.fg_main_item_followthebad,
                        0,
                        0
                    )
                }
                SharedPreferencesTool.putSharedPreferences("LOOP_PLAY", false)
                ToastUtils.showToast("顺序播放")
            }
        } else if (id == R.id.btn_play) {
            play()
        } else if (id == R.id.iv_more) {
            showOperationDialog()
        } else if (id == R.id.layout_share) {
            showShareDialog()
        } else if (id == R.id.layout_comment) {
            showCommentsDialog()
        } else if (id == R.id.layout_like) {
            // If checkLogin returns true, the like is skipped. Only the like and follow taps check
            // this.
            if (checkLogin(mContext)) return
            collectAudio()
        } else if (id == R.id.iv_audio_img || id == R.id.linContent) {
            //跳转到详情
            goVideoContentReadActivity()
        } else if (id == R.id.tv_user_name || id == R.id.iv_avatar || id == R.id.tv_time) {
            //跳转到作者动态
            goDynamicInfoActivity()
        } else if (id == R.id.tvFocus) {
            if (checkLogin(mContext)) return
            focusAuthor()
        } else if (id == R.id.clTopic) {
            // Opens the topic page for the active item's topic_id.
            val topicId = if (mAudioItemData == null) null else mAudioItemData!!.topic_id
            if (topicId != null) {
                val intent = Intent(mContext, TopicActivity::class.java)
                intent.putExtra("TOPIC_ID", topicId.toInt())
                mContext.startActivity(intent)
            }
        }
    }

    /** 操作接口  */
    interface IAudioCardAdapter {
        /**
         * 不再推荐音频
         */
        fun disLikeAudio(audioId: Int)

        /**
         * 关注或取关作者
         */
        fun focusAuthor(
            followedId: Int,
            status: Int
        )

        /**
         * 收藏或取消收藏音频
         */
        fun collectAudio(
            audioId: Int,
            status: Int
        )

        /**
         * 播放下一个
         */
        fun next()
    }

    /**
     * Plain holder; each view is looked up by id at bind time instead of being cached here.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
