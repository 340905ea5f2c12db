/*
 * Runs a RecyclerView feed of audio cards in which one card at a time is the active one. loadAudio
 * points the adapter's view fields at that card, makes this adapter its click listener and starts
 * the track through the shared MediaManager. Playback ticks arrive through setProgress, which
 * moves the seek bar and, near the end of a track, either rewinds (loop mode) or asks the host for
 * the next item. Follow, like and dislike requests go to the host through IAudioCardAdapter, and
 * setFocusStatus or setCollectAudioStatus then update the local data. State is shared with static
 * flags on FocusFragment, RecommendFragment and MyFragment, and with the "LOOP_PLAY" preference.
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
import com.tool.audio.tools.tools
import kotlinx.android.synthetic.main.fragment_main_item.view.*

class FocusAudioCardAdapter(context: Context) :
    BaseRecyclerViewAdapter<AudioItemData, FocusAudioCardAdapter.ViewHolder>(context), View.OnClickListener {

    // The view fields from here down point into the active card's item view. Each loadAudio call
    // reassigns them, and before the first call they are null.
    var seekBar: SeekBar? = null
    var mBtnModeSelect: TextView? = null
    private var btnPlay: ImageView? = null
    private var maxPlayTime: TextView? = null
    private var tvComment: TextView? = null
    var tvCurrent: TextView? = null
    var ivLike: ImageView? = null
    private var tvLike: TextView? = null
    var tvFocus: TextView? = null
    // The item shown on the active card. The follow, like, comment, share, report and dislike
    // actions all act on this item when they run.
    private var mAudioItemData: AudioItemData? = null
    private var mItemView: View? = null
    private var mCommentsDialog: CommentDialogFragment? = null
    private var mShareDialog: ShareDialogFragment? = null
    private var mOperationDialog: OperationDialogFragment? = null
    private var mConfirmDialog: ConfirmDialog? = null
    // When true, the current track rewinds at its end instead of moving on. The value is read from
    // "LOOP_PLAY" in onCreateViewHolder and toggled by the mode button.
    private var isCycle = false
    private var mAudioPath: String? = ""
    private var mAudioShareUrl: String? = ""
    private var mSubtitle: String? = ""
    private var mAuthorAvatar: String? = ""
    // Cached playback position in milliseconds, used by seekAudio to resume. It is updated by
    // setProgress only while sPlayType is 0, and by releasing the seek bar.
    private var mCurrentPosition = 0
    // Track length in milliseconds, taken from the prepared player. While it is 0, setProgress
    // skips its end-of-track check.
    private var mDuration = 0
    // Index into dataList of the active card. setBtnPlay and the comment callbacks read and write
    // dataList at this index.
    private var mPosition = 0
    // While true, binding position 0 makes that item the active card. The prepared listener in
    // loadAudio clears it.
    var isFirst = false
    var iAudioCardAdapter: IAudioCardAdapter? = null

    // Host callbacks. Ids are Long in the data and are converted with toInt before they are
    // passed. Callers send status 1 to follow or like and 0 to undo.
    interface IAudioCardAdapter {
        fun focusAuthor(authorId: Int, status: Int)
        fun collectAudio(audioId: Int, status: Int)
        fun disLikeAudio(audioId: Int)
        fun next()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * The preference is read again each time a holder is created, so a loop mode saved by
         * onClick also reaches cards created later.
         */
        isCycle = SharedPreferencesTool.getSharedPreferencesBoolean("LOOP_PLAY", false)
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.fragment_main_item, parent, false)
        return ViewHolder(view)
    }

    // Takes the playback position in milliseconds. Example: with mDuration 60000, any position of
    // 59000 or more counts as the end. In loop mode it seeks to 0. Otherwise it calls next() and
    // sets mDuration to 0, so later ticks do not call next() again.
    fun setProgress(currentPosition: Int) {
        if (mDuration != 0) {
            if (currentPosition >= mDuration - 1000) {
                if (isCycle) {
                    MediaManager.seekTo(0)
                } else {
                    iAudioCardAdapter?.next()
                    mDuration = 0
                }
            }
        }

        // sPlayType is set to 0 by loadAudio and seekAudio. Only then is the tick stored as the
        // resume point.
        if (MediaManager.sPlayType == 0) {
            //缓存播放进度,用于续播
            mCurrentPosition = currentPosition
        }
        // The seek bar's max was set to the track duration, so progress and the time label are
        // both in milliseconds.
        seekBar?.progress = currentPosition
        tvCurrent?.text = seekBar?.progress?.let { tools.getTime(it) }
    }

    // Every bound card gets its item's text, images and counts. Only position 0, while isFirst is
    // true, is recorded as the active card.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val currentItem = dataList[position]
        Glide.with(mContext).load(currentItem.author_avatar)
            .into(holder.itemView.iv_avatar)
        holder.itemView.tv_user_name.text = StringHelper.notNull(currentItem.author_name)
        holder.itemView.tv_time.text = DateUtils.getThisAppTimeFormatStr(currentItem.create_time)
        holder.itemView.lb_title.text = StringHelper.notNull(currentItem.title)
        Glide.with(mContext).load(currentItem.cover)
            .into(holder.itemView.iv_audio_img)
        holder.itemView.tv_audio_content.text = StringHelper.notNull(currentItem.introduction)
        holder.itemView.tv_share.text = TypeConstant.defaultNumShowText(currentItem.share_num)
        holder.itemView.tv_like.text = TypeConstant.defaultNumShowText(currentItem.give_num)
        holder.itemView.tv_comment.text = TypeConstant.defaultNumShowText(currentItem.comment_num)
        holder.itemView.tvTopicTitle.text = currentItem.topic_name
        holder.itemView.tvHeat.text = currentItem.topic_heat.toString()

        // A give_status of 0 shows the unliked icon; any other value shows the liked icon.
        if (currentItem.give_status == 0) {
            holder.itemView.iv_like.setImageResource(R.drawable.like_normal)
        } else {
            holder.itemView.iv_like.setImageResource(R.drawable.like_check)
        }

        // A follow status of 0 gets the red button with one label; any other value gets the gray
        // framed button with the other label.
        if (currentItem.author_follow_status == 0) {
            holder.itemView.tvFocus.text = "关注"
            holder.itemView.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
        } else {
            holder.itemView.tvFocus.text = "已关注"
            holder.itemView.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
        }
        // The item and view are recorded even when isFocusChange is false, so a later loadAudio()
        // call with no arguments can still start this card.
        if (isFirst && position == 0) {
            mAudioItemData = dataList[0]
            mItemView = holder.itemView
            mPosition = 0
            if (FocusFragment.isFocusChange) {
                loadAudio()
            }
        }
    }

    // Toggles play and pause, but only when the button tag is 1. loadAudio sets the tag to 0, and
    // the prepared listener sets it to 1, so taps made during loading are ignored.
    fun play() {
        if (btnPlay?.tag == 1) {
            if (MediaManager.isPause) {
                // A track that played to its end is rewound to 0 before resuming, so playback
                // starts over instead of finishing at once.
                if (MediaManager.isFinish) {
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
    }

    // Resumes the active track from mCurrentPosition. If that position is 0, it goes through
    // loadAudio and starts from the beginning. Otherwise it reloads mAudioPath and seeks in the
    // prepared listener.
    fun seekAudio() {
        //从缓存的进度续播
        MediaManager.sPlayType = 0
        if (mCurrentPosition == 0) {
            loadAudio()
        } else {
            // On completion it sets both isPause and isFinish, so the next play() rewinds before
            // resuming.
            MediaManager.loadSound(mAudioPath, MediaPlayer.OnCompletionListener {
                btnPlay?.setImageResource(R.drawable.fg_main_item_play)
                MediaManager.isPause = true
                MediaManager.isFinish = true
            }, MediaPlayer.OnPreparedListener {
                MediaManager.seekTo(mCurrentPosition)
                seekBar?.progress = mCurrentPosition

                tvCurrent?.text = seekBar?.progress?.let { tools.getTime(it) }
                MediaManager.resume()
                btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
            }, true)
        }
    }

    // Pauses the shared player and shows the play icon, regardless of the current button tag.
    fun stopMediaManager() {
        btnPlay?.setImageResource(R.drawable.fg_main_item_play)
        MediaManager.pause()
    }

    // Flips the follow status on every item in dataList by the active item's author, so all of
    // that author's cards change together. It also keeps FocusFragment.sCancelFocusList in step:
    // the author is removed on follow and added on unfollow.
    fun setFocusStatus() {
        if (mAudioItemData != null) {
            if (mAudioItemData!!.author_follow_status == 0) {
                for (value in dataList) {
                    if (value.author_id == mAudioItemData!!.author_id) {
                        value.author_follow_status = 1
                        FocusFragment.sCancelFocusList.remove(value.author_id.toInt())
                    }
                }
                notifyDataSetChanged()
            } else {
                for (value in dataList) {
                    if (value.author_id == mAudioItemData!!.author_id) {
                        value.author_follow_status = 0
                        FocusFragment.sCancelFocusList.add(value.author_id.toInt())
                    }
                }
                notifyDataSetChanged()
            }
        }
    }

    // Sends a follow request (status 1) when the active author is not followed, and an unfollow
    // request (status 0) otherwise. The local data is left unchanged. It also sets
    // MyFragment.isFocusUpdate.
    fun focusAuthor() {
        MyFragment.isFocusUpdate = true
        val authorId: Long? = mAudioItemData?.author_id
        // With no active item, authorId is null, so neither branch sends anything.
        if (mAudioItemData != null && mAudioItemData!!.author_follow_status == 0) {
            authorId?.let { iAudioCardAdapter?.focusAuthor(it.toInt(), 1) }
        } else {
            authorId?.let { iAudioCardAdapter?.focusAuthor(it.toInt(), 0) }
        }
    }

    // When the item is liked, it sends status 0. Otherwise it shows the liked icon at once and
    // sends status 1. The count is left for setCollectAudioStatus.
    private fun collectAudio() {
        MyFragment.isLikeUpdate = true
        val id: Long? = mAudioItemData?.id
        if (mAudioItemData != null && mAudioItemData!!.give_status == 1) {
            id?.let { iAudioCardAdapter?.collectAudio(it.toInt(), 0) }
        } else {
            ivLike?.setImageResource(R.drawable.like_check)
            id?.let { iAudioCardAdapter?.collectAudio(it.toInt(), 1) }
        }
    }

    // Toggles the like state locally. Example: give_num 10 with status 0 becomes 11 with status 1;
    // give_num 10 with status 1 becomes 9 with status 0. The count label and icon change to match.
    fun setCollectAudioStatus() {
        if (mAudioItemData != null && mAudioItemData!!.give_status == 0) {
            mAudioItemData?.give_status = 1
            mAudioItemData!!.give_num = mAudioItemData!!.give_num + 1
            tvLike?.text = mAudioItemData!!.give_num.toString()
            ivLike?.setImageResource(R.drawable.like_check)
        } else {
            ivLike?.setImageResource(R.drawable.like_normal)
            mAudioItemData!!.give_num = mAudioItemData!!.give_num - 1
            tvLike?.text = mAudioItemData!!.give_num.toString()
            mAudioItemData?.give_status = 0
        }
    }

    // Reloads the recorded active card, or does nothing when no item or view is recorded.
    fun loadAudio() {
        if (mAudioItemData != null && mItemView != null) {
            loadAudio(mAudioItemData!!, mItemView!!, mPosition)
        }
    }

    // Syncs the active card with state changed outside the adapter. The play icon follows
    // MediaManager.isPause, and pending like and comment changes from RecommendFragment's statics
    // are applied to dataList[mPosition].
    fun setBtnPlay() {
        if (MediaManager.isPause) {
            btnPlay?.tag = 1
            btnPlay?.setImageResource(R.drawable.fg_main_item_play)
        } else {
            btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
        }

        if (!dataList.isNullOrEmpty()) {
            val item: AudioItemData = dataList[mPosition]
            // sLikeStatus 1 means unliked and 2 means liked. Each applies only if the item's
            // status differs, which keeps give_num from being counted twice. The flag is then
            // reset to 0.
            when (RecommendFragment.sLikeStatus) {
                1 -> {
                    if (item.give_status == 1) {
                        item.give_num = item.give_num - 1
                        item.give_status = 0
                    }
                    RecommendFragment.sLikeStatus = 0
                }
                2 -> {
                    if (item.give_status == 0) {
                        item.give_num = item.give_num + 1
                        item.give_status = 1
                    }
                    RecommendFragment.sLikeStatus = 0
                }
            }

            val oldCommentNum = item.comment_num
            val newCommentNum: Long = RecommendFragment.sCommentNum.toLong()
            // An sCommentNum of -1 means no pending count. Example: a stored count of 5 and an
            // sCommentNum of 7 store 7, rebuild the comment dialog for the active item, and reset
            // the flag to -1.
            if (RecommendFragment.sCommentNum != -1 && oldCommentNum != newCommentNum) {
                val newItemData: AudioItemData = dataList[mPosition]
                newItemData.comment_num = newCommentNum
                mCommentsDialog = CommentDialogFragment(
                    mAudioItemData?.id!!.toInt(),
                    mAudioItemData!!.author_id.toInt()
                )
                mCommentsDialog?.setICommentDialogFragment(object :
                    CommentDialogFragment.ICommentDialogFragment {
                    override fun commentNum(num: Int) {
                        tvComment?.text = num.toString()
                        dataList[mPosition].comment_num = num.toLong()
                    }
                })
                RecommendFragment.sCommentNum = -1
            }
            // Rebinds all cards, so changed like icons and counts are redrawn from dataList.
            notifyDataSetChanged()
        }
    }

    // Makes a card active. It records the item and position, looks up that card's views, makes
    // this adapter their click listener and loads the audio. Cached comment and share dialogs are
    // dropped, because they were built with the previous item's id and share data.
    fun loadAudio(audioItemData: AudioItemData, itemView: View, position: Int) {
        mPosition = position
        mAudioPath = audioItemData.audio_path
        MediaManager.sPlayType = 0
        mCommentsDialog = null
        mShareDialog = null
        mAudioItemData = audioItemData
        mItemView = itemView

        // The views are looked up again on each call, since each call can pass a different card's
        // view.
        btnPlay = itemView.findViewById(R.id.btn_play)
        maxPlayTime = itemView.findViewById(R.id.max_play_time)
        seekBar = itemView.findViewById(R.id.sb)
        tvCurrent = itemView.findViewById(R.id.cur_play_time)
        tvComment = itemView.findViewById(R.id.tv_comment)
        mBtnModeSelect = itemView.findViewById(R.id.btn_mode_select)
        ivLike = itemView.findViewById(R.id.iv_like)
        tvLike = itemView.findViewById(R.id.tv_like)
        val shareLayout = itemView.findViewById<ConstraintLayout>(R.id.layout_share)
        val commentLayout = itemView.findViewById<ConstraintLayout>(R.id.layout_comment)
        val operationIv = itemView.findViewById<ImageView>(R.id.iv_more)
        val likeLayout = itemView.findViewById<ConstraintLayout>(R.id.layout_like)
        val videoImg = itemView.findViewById<RoundedImageView>(R.id.iv_audio_img)
        val linContent = itemView.findViewById<LinearLayout>(R.id.linContent)
        val clTopic = itemView.findViewById<ConstraintLayout>(R.id.clTopic)
        val ivAvatar = itemView.findViewById<CircleImageView>(R.id.iv_avatar)
        val tvUserName = itemView.findViewById<TextView>(R.id.tv_user_name)
        val tvTime = itemView.findViewById<TextView>(R.id.tv_time)
        ivAvatar.setOnClickListener(this)
        tvUserName.setOnClickListener(this)
        tvTime.setOnClickListener(this)
        clTopic.setOnClickListener(this)
        tvFocus = itemView.findViewById(R.id.tvFocus)
        btnPlay?.setOnClickListener(this)
        operationIv?.setOnClickListener(this)
        mBtnModeSelect?.setOnClickListener(this)
        shareLayout?.setOnClickListener(this)
        commentLayout?.setOnClickListener(this)
        tvFocus?.setOnClickListener(this)
        likeLayout?.setOnClickListener(this)
        videoImg?.setOnClickListener(this)
        linContent?.setOnClickListener(this)

        // Null fields become empty strings, because showShareDialog passes these values on.
        mAudioShareUrl = audioItemData.audio_share_url ?: ""
        mSubtitle = audioItemData.title ?: ""
        mAuthorAvatar = audioItemData.author_avatar ?: ""

        // The mode button's top icon is set from isCycle, the same way onClick sets it after a
        // toggle.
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

        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Seeking happens only when the user releases the bar. Caching the position there lets
            // seekAudio resume from the chosen point.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mCurrentPosition = seekBar.progress
                MediaManager.seekTo(seekBar.progress)
            }
        })

        // A tag of 0 makes play() ignore taps until the prepared listener sets it to 1.
        btnPlay?.tag = 0
        MediaManager.loadSound(
            audioItemData.audio_path,
            MediaPlayer.OnCompletionListener {
                btnPlay?.setImageResource(R.drawable.fg_main_item_play)
                MediaManager.isPause = true
                MediaManager.isFinish = true

                // The same item is reloaded at completion only if isFirst is true again by then,
                // because the prepared listener clears it.
                if (isFirst) {
                    loadAudio(audioItemData, itemView, mPosition)
                }
            },
            MediaPlayer.OnPreparedListener { mp: MediaPlayer ->
                isFirst = false
                // Clearing this flag stops later binds of position 0 from restarting the track.
                FocusFragment.isFocusChange = false
                // Storing the duration turns on the end-of-track check in setProgress, and the
                // seek bar's max uses the same milliseconds.
                mDuration = mp.duration
                btnPlay?.tag = 1
                maxPlayTime?.text = tools.getTime(mp.duration)
                seekBar?.max = mp.duration
                seekBar?.isEnabled = true
                // With the tag now 1, play() resumes if MediaManager reports paused, and otherwise
                // pauses. So the result depends on MediaManager's state at prepare time.
                play()
            }, true
        )
    }

    // The operation dialog is built once and reused. Type 0 opens the report screen with the
    // current item's id; type 1 asks for confirmation before a dislike.
    private fun showOperationDialog() {
        if (mOperationDialog == null) {
            mOperationDialog = OperationDialogFragment()
            mOperationDialog?.iOperationDialogFragment = (object :
                OperationDialogFragment.IOperationDialogFragment {
                override fun operation(type: Int) {
                    when (type) {
                        0 -> {
                            mOperationDialog?.dismiss()
                            val audioId: Long? = mAudioItemData?.id
                            if (audioId != null) {
                                val intent =
                                    Intent(mContext, AudioReportActivity::class.java).apply {
                                        putExtra(
                                            "AUDIO_ID",
                                            audioId.toInt()
                                        )
                                    }
                                mContext.startActivity(intent)
                            }
                        }
                        1 -> showConfirmDialog()
                    }
                }
            })
        }
        mOperationDialog?.apply {
            // The cast requires mContext to be an AppCompatActivity; any other context would throw
            // here. The same holds for the other dialogs.
            val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
            this.showDialogByDefaultTag(fragmentManager)
        }
    }

    // Share data is set only when the dialog is built. loadAudio nulls the dialog, so each newly
    // active card gets a dialog with its own title, link and avatar.
    private fun showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = ShareDialogFragment()
            mShareDialog?.setData(mSubtitle ?: "", mAudioShareUrl ?: "", mAuthorAvatar ?: "")
        }
        mShareDialog?.apply {
            val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
            this.showDialogByDefaultTag(fragmentManager)
        }
    }

    // Built once. On confirm it closes the operation dialog and asks the host to dislike whichever
    // item is active at that time.
    private fun showConfirmDialog() {
        if (mConfirmDialog == null) {
            mConfirmDialog = ConfirmDialog.newInstance()
            mConfirmDialog?.setTitleAndContent("确定内容不再推荐？", "确定")
            mConfirmDialog?.setOnDialogDismissListener(object : ConfirmDialog.OnDialogDismissListener {
                override fun onConfirm() {
                    mOperationDialog?.dismiss()
                    mAudioItemData?.let { iAudioCardAdapter?.disLikeAudio(it.id.toInt()) }
                }

                override fun onCancel() {
                }

                override fun onDismiss() {

                }
            })
        }
        mConfirmDialog?.apply {
            val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
            this.showDialogByDefaultTag(fragmentManager)
        }
    }

    // Built lazily for the active item. Its callback writes the new count both to the label and to
    // dataList at mPosition, so a rebind keeps it.
    private fun showCommentsDialog() {
        if (mCommentsDialog == null) {
            mAudioItemData?.let {
                mCommentsDialog = mAudioItemData?.id?.let { id ->
                    mAudioItemData?.author_id?.let { authorId ->
                        CommentDialogFragment(id.toInt(), authorId.toInt())
                    }
                }
                mCommentsDialog?.setICommentDialogFragment(object :
                    CommentDialogFragment.ICommentDialogFragment {
                    override fun commentNum(num: Int) {
                        tvComment?.text = num.toString()
                        dataList[mPosition].comment_num = num.toLong()
                    }
                })
            }
        }
        mCommentsDialog?.apply {
            val fragmentManager = (mContext as AppCompatActivity).supportFragmentManager
            this.showDialogByDefaultTag(fragmentManager)
        }
    }

    // Opens the content screen with the item id and mDuration. The duration is 0 if the track was
    // not prepared or its end was already handled.
    private fun goVideoContentReadActivity() {
        val audioId: Long? = mAudioItemData?.id
        if (audioId != null) {
            val intent = Intent(mContext, VideoContentReadActivity::class.java).apply {
                putExtra("KEY_AUDIO_ID", audioId.toInt())
                putExtra("DURATION", mDuration)
            }
            mContext.startActivity(intent)
        }
    }

    // Opens the author's page for the active item. Nothing happens when there is no active item.
    private fun goDynamicInfoActivity(){
        val authorId: Long? = mAudioItemData?.author_id
        if (authorId != null) {
            val intent = Intent(mContext,DynamicInfoActivity ::class.java).apply {
                putExtra("AUTHOR_ID", authorId.toInt())
            }
            mContext.startActivity(intent)
        }
    }

    // These listeners are attached in loadAudio, so every action here uses the active card's
    // fields.
    override fun onClick(v: View) {
        when (v.id) {
            //播放/暂停
            R.id.btn_play -> play()

            //循环/顺播
            R.id.btn_mode_select -> {
                // Saving the toggle to "LOOP_PLAY" lets onCreateViewHolder restore the same mode
                // later. The new mode applies at once to setProgress's end check.
                isCycle = !isCycle
                if (isCycle) {
                    mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.fg_main_item_loop,
                        0,
                        0)
                    SharedPreferencesTool.putSharedPreferences("LOOP_PLAY", true)
                    ToastUtils.showToast("循环播放")
                } else {
                    mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.fg_main_item_followthebad,
                        0,
                        0
                    )
                    SharedPreferencesTool.putSharedPreferences("LOOP_PLAY", false)
                    ToastUtils.showToast("顺序播放")
                }
            }

            //关注作者
            R.id.tvFocus -> focusAuthor()

            //收藏(点赞)
            R.id.layout_like -> collectAudio()

            //打开评论弹框
            R.id.layout_comment -> showCommentsDialog()

            //打开分享弹框
            R.id.layout_share -> showShareDialog()

            R.id.iv_audio_img, R.id.linContent -> goVideoContentReadActivity()

            //举报或不感兴趣
            R.id.iv_more -> showOperationDialog()

            // The topic id is converted to Int for the extra. Nothing opens when the active item
            // is missing.
            R.id.clTopic -> {
                val topicId = mAudioItemData?.topic_id
                if (topicId != null) {
                    val intent = Intent(mContext, TopicActivity::class.java).apply {
                        putExtra("TOPIC_ID", topicId.toInt())
                    }
                    mContext.startActivity(intent)
                }
            }

            R.id.tv_time ,R.id.iv_avatar,R.id.tv_user_name -> {
                goDynamicInfoActivity()
            }
        }
    }
}
