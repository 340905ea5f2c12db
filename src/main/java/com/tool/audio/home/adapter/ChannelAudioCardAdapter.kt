/*
 * Binds audio cards for one channel into a list and drives one shared player for whichever card is
 * current. onBindViewHolder fills every row's text, images, like state and follow state from
 * dataList. When isFirst is set, the row at position 0 becomes the current card, and if channelId
 * matches ChannelActivity.sChannelId, loadAudio wires that row's controls to MediaManager. The
 * current card's views and item are kept in adapter fields, and each later loadAudio call points
 * them at a new row. Next track, like, dislike and follow are passed to the IAudioCardAdapter
 * callback, and the host reports results back through setFocusStatus, setCollectAudioStatus and
 * setProgress.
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
import com.tool.audio.home.ui.ChannelActivity
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.mine.ui.AudioReportActivity
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.mine.widget.CommentDialogFragment
import com.tool.audio.mine.widget.OperationDialogFragment
import com.tool.audio.mine.widget.ShareDialogFragment
import com.tool.audio.tools.checkLogin
import com.tool.audio.tools.DateUtils
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.tools

/**
 * The adapter is the single click listener for every control on the current card, and onClick
 * tells them apart by view id.
 */
class ChannelAudioCardAdapter(context: Context, channelId: Int) : BaseRecyclerViewAdapter<AudioItemData, ChannelAudioCardAdapter.ViewHolder>(context), View.OnClickListener {
    /**
     * When true, binding position 0 makes that row current and may start loading. The prepared
     * callback clears it, and the completion callback checks it to reload the same card.
     */
    var isFirst = false
    /**
     * Its tag is 0 while a track loads and 1 once prepared, or after setBtnPlay sees a paused
     * player. play() ignores taps unless the tag is 1.
     */
    internal var btnPlay:ImageView? = null
    internal var maxPlayTime: TextView? = null
    var seekBar: SeekBar? = null
    var tvCurrent: TextView? = null
    /**
     * Duration in milliseconds from the prepared MediaPlayer. A value of 0 means unknown, which
     * turns off end-of-track detection in setProgress.
     */
    internal var mDuration = 0
    /**
     * Loop-mode flag. It is read from the LOOP_PLAY preference in onCreateViewHolder, and the mode
     * button toggles and saves it.
     */
    private var isCycle = false
    var tvFocus: TextView? = null
    /**
     * Item shown on the current card. Dialogs, navigation and like/follow requests take their ids
     * from it.
     */
    internal var mAudioItemData:AudioItemData? = null
    private var mItemView:View? = null
    private var  mConfirmDialog:ConfirmDialog? = null
    internal var mOperationDialog:OperationDialogFragment? = null
    private var mCommentsDialog:CommentDialogFragment? = null
    private var mShareDialog:ShareDialogFragment? = null
    /**
     * Copied from the current item in loadAudio and passed to the share dialog only when that
     * dialog is created.
     */
    private var mAudioShareUrl = ""
    private var mSubtitle = ""
    private var mAuthorAvatar = ""
    var ivLike:ImageView? = null
    private var tvLike:TextView? = null
    internal var tvComment:TextView? = null
    var mBtnModeSelect:TextView? = null
    var channelId = channelId
    /**
     * Takes the player position in ms and treats the last second as the end. For example, with
     * mDuration 180000, a position of 179200 is at least 179000 and triggers. Loop mode seeks back
     * to 0. Otherwise the host is asked for the next track and mDuration is zeroed, so the check
     * stays off until the next track is prepared.
     */
    fun setProgress(currentPosition: Int) {
        if (0 != mDuration && currentPosition >= mDuration - 1000) {

            if (isCycle) {
                MediaManager.seekTo(0)
            } else {
                //下一首

                iAudioCardAdapter?.next()
                mDuration = 0
            }
        }
        // The seek bar max is the duration set when the track was prepared, so the position maps
        // straight onto it. The time label is formatted from the bar's progress.
        seekBar?.progress =currentPosition
        tvCurrent?.text = seekBar?.progress?.let { tools.getTime(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The saved loop choice is read again for each new holder, so newly created rows follow
        // the persisted mode.
        isCycle = SharedPreferencesTool.getSharedPreferencesBoolean("LOOP_PLAY", false)
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.fragment_main_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Every row is filled here, current or not. Counters are formatted by
        // TypeConstant.defaultNumShowText.
        val audioData = dataList[position]
        Glide.with(mContext)
            .load(audioData.author_avatar)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.iv_avatar))
        holder.itemView.findViewById<TextView>(R.id.tv_user_name).text =
            StringHelper.notNull(audioData.author_name)
        holder.itemView.findViewById<TextView>(R.id.tv_time).text =
            DateUtils.getThisAppTimeFormatStr(audioData.create_time)
        holder.itemView.findViewById<TextView>(R.id.lb_title).text =
            StringHelper.notNull(audioData.title)
        Glide.with(mContext)
            .load(audioData.cover)
            .into(holder.itemView.findViewById<RoundedImageView>(R.id.iv_audio_img))
        holder.itemView.findViewById<TextView>(R.id.tv_audio_content).text =
            StringHelper.notNull(audioData.introduction)
        holder.itemView.findViewById<TextView>(R.id.tv_share).text = TypeConstant.defaultNumShowText(audioData.share_num)
        holder.itemView.findViewById<TextView>(R.id.tv_like).text = TypeConstant.defaultNumShowText(audioData.give_num)
        holder.itemView.findViewById<TextView>(R.id.tv_comment).text = TypeConstant.defaultNumShowText(audioData.comment_num)
        holder.itemView.findViewById<TextView>(R.id.tvTopicTitle).text = audioData.topic_name
        holder.itemView.findViewById<TextView>(R.id.tvHeat).text = audioData.topic_heat.toString()
        // give_status 0 shows the normal like icon, and any other value shows the checked one.
        if(audioData.give_status == 0){
            holder.itemView.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_normal)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.iv_like).setImageResource(R.drawable.like_check)
        }
        // author_follow_status 0 shows the follow label on a red background, and any other value
        // shows the followed label on a gray frame.
        if(audioData.author_follow_status == 0){
            holder.itemView.findViewById<TextView>(R.id.tvFocus).text = "关注"
            holder.itemView.findViewById<TextView>(R.id.tvFocus).setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
        }else{
            holder.itemView.findViewById<TextView>(R.id.tvFocus).text = "已关注"
            holder.itemView.findViewById<TextView>(R.id.tvFocus).setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
        }

        // Only position 0 while isFirst is set becomes current. It loads only if this adapter's
        // channel is the one ChannelActivity marks as current. isFirst stays true until the track
        // is prepared, so rebinding position 0 before then calls loadAudio again.
        if(isFirst && position == 0){
            mAudioItemData = dataList[0]
            mItemView = holder.itemView
            if(this.channelId == ChannelActivity.sChannelId){
                loadAudio()
            }

        }
    }

    /**
     * Toggles playback only when the tag is 1. If paused and finished, it zeroes the seek bar and
     * seeks to 0 before resuming, so a completed track restarts. If paused but not finished, it
     * resumes in place. If playing, it pauses. The stop icon shows while playing and the play icon
     * while paused.
     */
    fun play() {
        if(btnPlay?.getTag() == 1){
            if(MediaManager.isPause){
                if(MediaManager.isFinish){
                    MediaManager.isFinish = false
                    //恢复界面初始状态
                    seekBar?.progress = 0
                    MediaManager.seekTo(0)
                    MediaManager.resume()
                }else{
                    MediaManager.resume()
                }
                btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
            }else{
                btnPlay?.setImageResource(R.drawable.fg_main_item_play)
                MediaManager.pause()
            }
        }
    }
    /**
     * 将音频播放停止
     */
    fun stopMediaManager(){
        // Pauses without touching isFinish or the tag, so a later play() resumes from the same
        // position.
        btnPlay?.setImageResource(R.drawable.fg_main_item_play)
        MediaManager.pause()
    }

    /**
     * Flips the follow state of every item by the current card's author, not only the current
     * item. It moves the author id between the two ChannelActivity lists, then
     * notifyDataSetChanged rebinds all rows. Does nothing when no card is current.
     */
    fun setFocusStatus(){
        if(mAudioItemData != null){
            if(mAudioItemData!!.author_follow_status == 0){
                /**
                 * 改变关注状态
                 */
               for(data in dataList){
                  if(data.author_id == mAudioItemData!!.author_id){
                      data.author_follow_status = 1
                      ChannelActivity.sChannelUnFocusList.remove(data.author_id.toInt())
                      ChannelActivity.sChannelFocusList.add(data.author_id.toInt())
                  }
               }

                notifyDataSetChanged()
            }else{
                for(data in dataList){
                    if(data.author_id == mAudioItemData!!.author_id){
                        data.author_follow_status = 0
                        ChannelActivity.sChannelFocusList.remove(data.author_id.toInt())
                        ChannelActivity.sChannelUnFocusList.add(data.author_id.toInt())
                    }
                }

                notifyDataSetChanged()
            }
        }
    }

    //关注用户
    fun focusAuthor(){
        // Marks MyFragment for refresh. It requests status 1 (follow) when the current state is 0
        // and status 0 otherwise. Local state is left alone here and is changed by setFocusStatus.
        MyFragment.isFocusUpdate = true
        val authorId = mAudioItemData?.author_id
        if(mAudioItemData != null && mAudioItemData!!.author_follow_status == 0){
                //未关注
            authorId?.let {
                iAudioCardAdapter?.focusAuthor(it.toInt(),1)

            }
        }else{
            //已关注
            authorId?.let {
                iAudioCardAdapter?.focusAuthor(it.toInt(),0)

            }

        }
    }
    //收藏音频
    private fun collectAudio() {
        // Marks MyFragment for refresh. A give_status of 1 requests 0. Anything else requests 1
        // and sets the checked icon at once. give_status and give_num change only in
        // setCollectAudioStatus.
        MyFragment.isLikeUpdate = true
        val audioId = mAudioItemData?.id
        if(mAudioItemData != null && mAudioItemData!!.give_status == 1){
            //已点赞
            audioId?.let {
                iAudioCardAdapter?.collectAudio(it.toInt(),0)
            }
        }else{

            ivLike?.setImageResource(R.drawable.like_check)
            //未收藏
            audioId?.let {
                iAudioCardAdapter?.collectAudio(it.toInt(),1)

            }
        }

    }

    /**
     * 设置收藏音频状态
     */
    fun setCollectAudioStatus(){
        // Toggles give_status and moves give_num by one. For example, status 0 with 12 likes
        // becomes status 1 with 13. Only the current card's views are updated, with no adapter
        // notify.
        if(mAudioItemData != null && mAudioItemData!!.give_status == 0){
            mAudioItemData?.give_status = 1
            mAudioItemData!!.give_num = mAudioItemData!!.give_num + 1
            tvLike?.text = mAudioItemData!!.give_num.toString()
            ivLike?.setImageResource(R.drawable.like_check)
        }else{
            ivLike?.setImageResource(R.drawable.like_normal)
            mAudioItemData!!.give_num = mAudioItemData!!.give_num - 1
            tvLike?.text = mAudioItemData!!.give_num.toString()
            mAudioItemData?.give_status = 0
        }
    }
    /**
     * 加载音频
     * */
    fun loadAudio(){
        // Reloads the current card only when both its item and its row view are known, either from
        // binding position 0 or from an earlier load.
        if(mAudioItemData != null && mItemView != null){
            loadAudio(mAudioItemData!!,mItemView!!)
        }
    }

    /**
     * 设置按钮播放状态
     */
    fun setBtnPlay(){
        // Matches the icon to MediaManager.isPause. When paused it also sets the tag to 1 so
        // play() accepts taps.
        if(MediaManager.isPause){
            btnPlay?.tag = 1
            btnPlay?.setImageResource(R.drawable.fg_main_item_play)
        }else{
            btnPlay?.setImageResource(R.drawable.fg_main_item_stop)
        }

    }
    /**
     * Makes the given row the current card. It drops the cached comment and share dialogs so they
     * are rebuilt for this item, points the shared view fields at this row, sets click listeners,
     * then loads the sound.
     */
    fun loadAudio(audioItemData: AudioItemData, itemView: View) {
        mCommentsDialog = null
        mShareDialog = null
        mAudioItemData = audioItemData
        mItemView = itemView
        btnPlay = itemView.findViewById(R.id.btn_play)
        maxPlayTime = itemView.findViewById(R.id.max_play_time)
        seekBar = itemView.findViewById(R.id.sb)
        tvCurrent = itemView.findViewById(R.id.cur_play_time)
        tvComment = itemView.findViewById(R.id.tv_comment)
        mBtnModeSelect = itemView.findViewById(R.id.btn_mode_select)
        ivLike =   itemView.findViewById(R.id.iv_like)
        tvLike = itemView.findViewById(R.id.tv_like)
        val layoutShare: ConstraintLayout? = itemView.findViewById(R.id.layout_share)
        val layoutComment: ConstraintLayout? = itemView.findViewById(R.id.layout_comment)
        val ivMore: ImageView? = itemView.findViewById(R.id.iv_more)
        val layoutLike: ConstraintLayout? = itemView.findViewById(R.id.layout_like)
        val ivContent:RoundedImageView? = itemView.findViewById(R.id.iv_audio_img)
        val llContent:LinearLayout? = itemView.findViewById(R.id.linContent)
        // These four lookups use non-null types, so the row layout must contain all of them.
        val layoutTopic:ConstraintLayout = itemView.findViewById(R.id.clTopic)
        val ivHead:CircleImageView = itemView.findViewById(R.id.iv_avatar)
        val tvUserName:TextView = itemView.findViewById(R.id.tv_user_name)
        val tvTime:TextView = itemView.findViewById(R.id.tv_time)
        ivHead.setOnClickListener(this)
        tvUserName.setOnClickListener(this)
        tvTime.setOnClickListener(this)
        layoutTopic.setOnClickListener(this)
        tvFocus =   itemView.findViewById(R.id.tvFocus)
        btnPlay?.setOnClickListener(this)
        ivMore?.setOnClickListener(this)
        mBtnModeSelect?.setOnClickListener(this)
        layoutShare?.setOnClickListener(this)
        layoutComment?.setOnClickListener(this)
        tvFocus?.setOnClickListener(this)
        layoutLike?.setOnClickListener(this)
        ivContent?.setOnClickListener(this)
        llContent?.setOnClickListener(this)
        mAudioShareUrl = audioItemData.audio_share_url ?: ""
        mSubtitle = audioItemData.title ?: ""
        mAuthorAvatar = audioItemData.author_avatar ?: ""
        /**
         * 判断是否循环播放
         */
        if(isCycle){
            mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_loop, 0, 0)
        }else{
            mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_followthebad, 0, 0)
        }
        seekBar?.setOnSeekBarChangeListener(AudioSeekBarListener())
        // A tag of 0 blocks play() until the prepared callback sets it to 1.
        btnPlay?.tag = 0
        // On completion the player is marked paused and finished, so the next play() restarts from
        // 0. If isFirst is still set, the same item is loaded again.
        MediaManager.loadSound(audioItemData.audio_path,MediaPlayer.OnCompletionListener {
                btnPlay?.setImageResource(R.drawable.fg_main_item_play)
                MediaManager.isPause = true
                MediaManager.isFinish = true
                if(isFirst){
                    loadAudio(audioItemData,itemView)
                }
        },MediaPlayer.OnPreparedListener {
                // Clearing isFirst stops later binds of position 0 from reloading this card.
                isFirst = false
                FocusFragment.isFocusChange = false
                mDuration = it.duration
                btnPlay?.tag = 1
                maxPlayTime?.text = tools.getTime(it.duration)
                seekBar?.max = it.duration
                seekBar?.isEnabled = true
                play()
        },true)
    }


    /**
     * 加载音频更多按钮选择按钮
     */
    private fun showOperationDialog() {
        // The dialog and its callback are created once and reused. Type 0 dismisses it and opens
        // the report page with AUDIO_ID. Type 1 opens the confirm dialog. Other values do nothing.
        if (mOperationDialog == null) {
            mOperationDialog = OperationDialogFragment()
            mOperationDialog?.iOperationDialogFragment = (object :
                OperationDialogFragment.IOperationDialogFragment {
                override fun operation(type: Int) {
                    when (type) {
                        0 -> {
                            mOperationDialog?.dismiss()
                            //进入举报页面
                            val audioId = mAudioItemData?.id
                            audioId?.let {
                                val intent = Intent(mContext,AudioReportActivity::class.java)
                                intent.putExtra("AUDIO_ID",it.toInt())
                                mContext.startActivity(intent)
                            }
                        }
                        1 -> {
                            showConfirmDialog()
                        }
                    }
                }

            })
        }
        // mContext must be an AppCompatActivity for this cast to succeed, and the same holds for
        // the other dialogs.
        mOperationDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * 显示转发弹窗
     */
    private fun showShareDialog() {
        if(mShareDialog == null){
            mShareDialog = ShareDialogFragment()
            // Data is set only on creation. loadAudio clears mShareDialog, so a new one carries
            // the new current card's text.
            mShareDialog?.setData(mSubtitle,mAudioShareUrl,mAuthorAvatar)
        }
        mShareDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * 显示确认不再推荐弹窗
     */
    private fun showConfirmDialog() {
        if (mConfirmDialog == null) {
            mConfirmDialog = ConfirmDialog.newInstance()
            mConfirmDialog?.setTitleAndContent("确定内容不再推荐？", "确定")
            mConfirmDialog?.setOnDialogDismissListener(object : ConfirmDialog.OnDialogDismissListener {
                // Confirming also closes the operation dialog, then asks the host to dislike the
                // current item's id.
                override fun onConfirm() {
                    mOperationDialog?.dismiss()
                    mAudioItemData?.let{
                        val audioId  = it.id
                        iAudioCardAdapter?.disLikeAudio(audioId.toInt())
                    }

                }

                override fun onCancel() {

                }

                override fun onDismiss() {
                }

            })
        }
        mConfirmDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * 显示评论弹窗
     */
    private fun showCommentsDialog() {
        // Built with the current audio and author ids and reused until loadAudio clears it. Its
        // count callback writes into the current card's comment label.
        if(mCommentsDialog == null && mAudioItemData?.id != null){
            mCommentsDialog = CommentDialogFragment(mAudioItemData!!.id.toInt(),mAudioItemData!!.author_id.toInt())
            mCommentsDialog?.setICommentDialogFragment(object : CommentDialogFragment.ICommentDialogFragment{
                override fun commentNum(num: Int) {
                    tvComment?.text = num.toString()
                }

            })
        }
        mCommentsDialog?.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
    }

    /**
     * 进入视频阅读页
     */
    private fun goVideoContentReadActivity(){
            //跳转到视频阅读
            val audioId = mAudioItemData?.id
            audioId?.let{
                val intent = Intent(mContext,VideoContentReadActivity::class.java)
                intent.putExtra("KEY_AUDIO_ID",audioId.toInt())
                // Passes mDuration, which is 0 before the track is prepared or after next() was
                // requested.
                intent.putExtra("DURATION",mDuration)
                mContext.startActivity(intent)
            }
    }


    /**
      * 进入动态信息页
     */
    private fun goDynamicInfoActivity(){
       //跳转到用户动态信息页
        val authorId = mAudioItemData?.author_id
        // Nothing is opened when no card is current.
        authorId?.let {
            val intent = Intent(mContext, DynamicInfoActivity::class.java)
            intent.putExtra("AUTHOR_ID",it.toInt())
            mContext.startActivity(intent)
        }
    }
    override fun onClick(v: View) {

        // Listeners are set only in loadAudio, so only controls on the current card reach this
        // method.
        when (v.id) {

            R.id.iv_more -> {
                this.showOperationDialog()
            }

            R.id.layout_like -> {
                // When checkLogin returns true, the like request is skipped.
                if(checkLogin(mContext)) return
                this.collectAudio()
            }
            R.id.layout_share -> {
                this.showShareDialog()
            }

            R.id.layout_comment -> {
                this.showCommentsDialog()
            }
            R.id.btn_play -> {
               play()
            }
            R.id.btn_mode_select -> {
                // The new mode affects setProgress immediately and is saved under LOOP_PLAY for
                // rows created later.
                isCycle =!isCycle
                if(isCycle){
                    mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_loop, 0, 0)
                    SharedPreferencesTool.putSharedPreferences("LOOP_PLAY",true)
                    ToastUtils.showToast("循环播放")
                }else{
                    mBtnModeSelect?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fg_main_item_followthebad, 0, 0)
                    SharedPreferencesTool.putSharedPreferences("LOOP_PLAY",false)
                    ToastUtils.showToast("顺序播放")
                }
            }

            R.id.clTopic ->{
                //进入话题详情页
                val topicId = mAudioItemData?.topic_id
                    topicId?.let{
                            val intent = Intent(mContext,TopicActivity::class.java)
                            intent.putExtra("TOPIC_ID",it.toInt())
                            mContext.startActivity(intent)
                        }

            }
            R.id.tvFocus -> {
                // When checkLogin returns true, the follow request is skipped.
                if(checkLogin(mContext)) return
                this.focusAuthor()
            }

            // The avatar, name and time views all open the author's page.
            R.id.iv_avatar -> {
                this.goDynamicInfoActivity()
            }

            R.id.tv_user_name -> {
                this.goDynamicInfoActivity()
            }

            R.id.linContent ->{
                //进入音频阅读页面
               this.goVideoContentReadActivity()
            }
            R.id.iv_audio_img->{
                //进入音频阅读页面
                this.goVideoContentReadActivity()
            }
            R.id.tv_time -> {
                this.goDynamicInfoActivity()
            }



        }

    }

    /**
     * A plain holder; onBindViewHolder looks up views by id on each bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Every call through it is null-safe, so when unset, next track, like, dislike and follow
     * requests go nowhere.
     */
    var iAudioCardAdapter:IAudioCardAdapter? = null
    interface IAudioCardAdapter{
        /**
         * Called from setProgress when a track ends in sequential mode.
         */
        fun next()
        /**
         * Status 1 asks to like and 0 to unlike, as chosen in collectAudio.
         */
        fun collectAudio(audioId:Int,status:Int)
        fun disLikeAudio(audioId:Int)
        /**
         * Status 1 asks to follow and 0 to unfollow, as chosen in focusAuthor.
         */
        fun focusAuthor(authorId:Int,status:Int)
    }
}
