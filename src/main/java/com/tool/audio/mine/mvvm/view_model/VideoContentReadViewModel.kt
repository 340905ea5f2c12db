/*
 * Drives an audio detail screen: it asks the model for the audio's info, fills the bound views
 * with like, share, comment and follow state plus an HTML description, and controls playback
 * through the shared MediaManager. Server replies come back through success, which branches on the
 * reply name; the getAudioInfo reply loads the audio (unless a duration is already known) and then
 * requests the first comment page. Like, follow and dislike actions update local fields and set
 * static flags on other screens so those can refresh. initView must run first, since it registers
 * for progress events and starts the info request, and onCleared unregisters. Each dialog is
 * created on first use and reused afterwards.
 */
package com.tool.audio.mine.mvvm.view_model

import android.content.Intent
import android.media.MediaPlayer
import android.util.Base64

import androidx.appcompat.app.AppCompatActivity

import com.tool.audio.R
import com.tool.audio.audio.MediaManager
import com.tool.audio.common.widget.dialog.ConfirmDialog
import com.tool.audio.databinding.ActivityVideoContentReadBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.event.AudioProgressEvent
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.mine.api.bean.AudioInfoResponse
import com.tool.audio.mine.mvvm.model.VideoContentReadModel
import com.tool.audio.mine.ui.AudioReportActivity
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.widget.CommentDialogFragment
import com.tool.audio.mine.widget.OperationDialogFragment
import com.tool.audio.mine.widget.ShareDialogFragment
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.eventBusRegister
import com.tool.audio.tools.eventBusUnRegister
import com.tool.audio.tools.tools

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoContentReadViewModel : BaseViewModel<ActivityVideoContentReadBinding>(){

    /**
     * Built with a reference to this view model.
     */
    private var mModel: VideoContentReadModel = VideoContentReadModel(this)
    private var mAudioId: Int = 0
    /**
     * Only passed to getAudioComments and never changed here, so only the first comment page is
     * requested.
     */
    private var mPage:Int = 1
    /**
     * Overwritten by give_status when the info arrives, then flipped locally by collectAudio.
     */
    private var mCollectAudio: Int = 1      // 0：未点赞    1：已点赞
    private var mAudioShareUrl: String = ""
    private var mOperationDialog: OperationDialogFragment?= null
    private var mCommentsDialog: CommentDialogFragment? = null
    private var mShareDialog: ShareDialogFragment?= null
    private var mSubtitle: String = ""
    private var mAuthorAvatar: String = ""
    private var mAuthorId: Int = 0
    /**
     * Seeded from give_num, then changed by one per tap in collectAudio without waiting for the
     * server.
     */
    private var mLikeNum: Int = 0
    private var mFocusStatus: Int = 0   // 0：未关注   1：已关注
    private var mConfirmDialog: ConfirmDialog? = null
    /**
     * A nonzero value makes success reuse it for the seek bar instead of loading the audio again.
     */
    var duration: Int = 0           // 当前时长

    fun initView(audioId: Int){

        // 注册
        eventBusRegister(this)

        // 音频ID
        mAudioId = audioId
        // 获取音频信息
        mModel.getAudioInfo(mAudioId)
        // 该音频播放状态
        if (MediaManager.isPause){
            // A tag of 1 means the player is ready; play ignores taps unless the tag equals 1, so
            // this lets a paused track resume.
            mDataBinding.layoutPlay.tag = 1
            mDataBinding.btnPlay.setImageResource(R.drawable.audio_content_btn_play_start)
        }else{
            mDataBinding.btnPlay.setImageResource(R.drawable.audio_content_btn_play_stop)
        }
    }

    /** 操作弹窗 */
    fun showOperationDialog(){
        if(mOperationDialog==null){
            mOperationDialog = OperationDialogFragment()
            // The listener is attached only when the dialog is first created: type 0 opens the
            // report screen, type 1 asks for confirmation before the dislike request.
            mOperationDialog!!.iOperationDialogFragment = object : OperationDialogFragment.IOperationDialogFragment{
                override fun operation(type: Int) {
                    when(type){
                        0 ->{
                            mOperationDialog?.dismiss()
                            // 举报
                            val intent = Intent(mContext, AudioReportActivity::class.java)
                            // The report screen reads the audio id from the AUDIO_ID extra.
                            intent.putExtra("AUDIO_ID", mAudioId)
                            mContext.startActivity(intent)
                        }
                        1 ->{
                            // 不再推荐
                            showConfirmDialog()
                        }
                    }
                }
            }
        }
        if(mOperationDialog!=null){
            // mContext must be an AppCompatActivity, or this cast throws ClassCastException.
            mOperationDialog!!.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /** 分享弹窗 */
    fun showShareDialog(){
        if(mShareDialog==null){
            mShareDialog = ShareDialogFragment()
        }
        // Data is set on every show, so a reused dialog gets the latest values; before the info
        // arrives these are still empty strings.
        mShareDialog!!.setData(mSubtitle, mAudioShareUrl, mAuthorAvatar)
        if(mShareDialog!=null){
            mShareDialog!!.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /** 右上角不再推荐提示框 */
    private fun showConfirmDialog(){
        if (mConfirmDialog == null) {
            mConfirmDialog = ConfirmDialog.newInstance()
            mConfirmDialog?.setTitleAndContent("确定内容不再推荐？", "确定")
            mConfirmDialog?.setOnDialogDismissListener(object : ConfirmDialog.OnDialogDismissListener {
                override fun onCancel() {}     // 取消
                // Confirming closes the operation dialog and sends the dislike request; the toast
                // comes from the disLikeAudio branch of success.
                override fun onConfirm() {
                    mOperationDialog?.dismiss()
                    mModel.disLikeAudio(mAudioId)       // 不再推荐
                }
                override fun onDismiss() {}                        // 销毁
            })
        }
        if (mConfirmDialog != null) {
            mConfirmDialog!!.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /** 评论弹窗 */
    fun showCommentsDialog(){
        if(mCommentsDialog==null){
            // The ids are captured only at first creation, so later opens reuse whatever mAudioId
            // and mAuthorId held then.
            mCommentsDialog = CommentDialogFragment(mAudioId, mAuthorId)
            mCommentsDialog!!.setICommentDialogFragment(object : CommentDialogFragment.ICommentDialogFragment{
                override fun commentNum(num: Int) {
                    mDataBinding.tvComment.text = num.toString()
                    // Stored statically so the recommend list can show the new comment count.
                    RecommendFragment.sCommentNum = num
                }
            })
        }
        if(mCommentsDialog!=null){
            mCommentsDialog!!.showDialogByDefaultTag((mContext as AppCompatActivity).supportFragmentManager)
        }
    }

    /** 关注 */
    fun focusAuthor(){
        // 1：关注     0：取关
        if(mFocusStatus==0){
            // Sends the opposite of the current status; mFocusStatus itself flips only when the
            // focusAuthor reply reaches success.
            mModel.focusAuthor(mAuthorId, 1)
        }else{
            mModel.focusAuthor(mAuthorId, 0)
        }
    }

    /** 点赞 */
    fun collectAudio(){
        // 我的页面刷新
        MyFragment.isLikeUpdate = true
        // The UI updates before any reply. Example: liked with 10 likes becomes 9, a 0 is sent and
        // sLikeStatus becomes 1; tapping again shows 10, sends 1 and sets sLikeStatus to 2.
        if(mCollectAudio==1){
            RecommendFragment.sLikeStatus = 1
            mDataBinding.ivLike.setImageResource(R.drawable.like_normal)
            mCollectAudio = 0
            mModel.collectAudio(mAudioId, 0)
            --mLikeNum
            mDataBinding.tvLike.text = mLikeNum.toString()
        }else{
            RecommendFragment.sLikeStatus = 2
            mDataBinding.ivLike.setImageResource(R.drawable.like_check)
            mCollectAudio = 1
            mModel.collectAudio(mAudioId, 1)
            ++mLikeNum
            mDataBinding.tvLike.text = mLikeNum.toString()
        }
    }

    // 更新播放进度
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAudioProgressEvent(audioProgressEvent: AudioProgressEvent) {
        // SeekBar clamps progress to its max, and the time label is formatted from the clamped
        // value.
        val progress = audioProgressEvent.progress
        mDataBinding.sb.progress = progress
        mDataBinding.curPlayTime.text = tools.getTime(mDataBinding.sb.progress)
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when(json.responseName){
            "getAudioInfo"->{    // 获取音频信息
                // Assumes every reply named getAudioInfo is an AudioInfoResponse; any other type
                // throws here.
                val audioInfoResponse = json as AudioInfoResponse
                val data = audioInfoResponse.content
                if(data!=null){
                    val giveNum = data.give_num        // 点赞数量
                    mCollectAudio = data.give_status    // 0：未点赞    1：已点赞
                    mAudioShareUrl = data.audio_share_url
                    mSubtitle = data.title
                    mAuthorAvatar = data.author_avatar

                    // A duration of 0 means nothing is loaded yet, so the audio path is loaded;
                    // otherwise the seek bar is set up directly and play is unlocked.
                    if(duration == 0){
                        loadAudio(data.audio_path)
                    }else{
                        mDataBinding.layoutPlay.tag = 1
                        mDataBinding.maxPlayTime.text = tools.getTime(duration)
                        mDataBinding.sb.max = duration
                        mDataBinding.sb.isEnabled = true
                    }

                    // 点赞
                    if(mCollectAudio==0){
                        mDataBinding.ivLike.setImageResource(R.drawable.like_normal)
                    }else{
                        mDataBinding.ivLike.setImageResource(R.drawable.like_check)
                    }
                    mLikeNum = giveNum
                    mDataBinding.tvLike.text = mLikeNum.toString()
                    // 分享
                    mDataBinding.tvShare.text = data.share_num.toString()
                    // 评论
                    mDataBinding.tvComment.text = data.comment_num.toString()

                    mAuthorId = data.author_id
                    // Kept so focusAuthor knows whether to send follow (1) or unfollow (0).
                    mFocusStatus = data.author_follow_status
                    // 作者是否关注
                    if(data.author_follow_status==0){
                        mDataBinding.tvFocus.text = "关注"
                        mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
                    }else{
                        mDataBinding.tvFocus.text = "已关注"
                        mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
                    }
                    // 音频详情信息，以 Base64 编码的 HTML 加载
                    val info = data.info
                    // Kotlin's toByteArray uses UTF-8. Base64 is used so that loadData does not
                    // misread characters such as # or % in the HTML.
                    val webData: ByteArray = info.toByteArray()
                    val encData = Base64.encodeToString(webData, Base64.NO_PADDING)
                    mDataBinding.mWebView.loadData(encData, "text/html", "base64")
                }
                // 音频评论
                mModel.getAudioComments(mAudioId, mPage)
            }
            "disLikeAudio"->{    // 不再推荐
                ToastUtils.showToast("操作成功")
            }
            "focusAuthor"->{    // 关注 / 取关，同步到其他页面
                MyFragment.isFocusUpdate = true
                FocusFragment.isFocusChange = true
                // Decides by the status from before the request and then flips it. The author is
                // removed from one static list and added to the other, so the recommend screen can
                // sync.
                if(mFocusStatus==0){
                    mFocusStatus = 1
                    mDataBinding.tvFocus.text = "已关注"
                    mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
                    RecommendFragment.sCancelFocusList.removeAll { it == mAuthorId }
                    RecommendFragment.sFocusList.add(mAuthorId)
                    // Updated only when the dynamic screen's stored author is this author.
                    if(DynamicInfoActivity.sAuthorId == mAuthorId){
                        DynamicInfoActivity.sFocusStatus = true
                    }
                }else{
                    mFocusStatus = 0
                    mDataBinding.tvFocus.text = "关注"
                    mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
                    RecommendFragment.sFocusList.removeAll { it == mAuthorId }
                    RecommendFragment.sCancelFocusList.add(mAuthorId)
                    if(DynamicInfoActivity.sAuthorId == mAuthorId){
                        DynamicInfoActivity.sFocusStatus = false
                    }
                }
            }
        }
    }

    /** 播放或者暂停 */
    fun play(){
        // Taps are ignored while the tag is 0, which is the state between loadAudio and the
        // prepared callback.
        if(mDataBinding.layoutPlay.tag==1){
            if(MediaManager.isPause){
                // isFinish is set by the completion listener, so a finished track restarts from
                // position 0 instead of resuming at its end.
                if(MediaManager.isFinish){
                    MediaManager.isFinish = false
                    mDataBinding.sb.progress = 0
                    MediaManager.seekTo(0)
                    MediaManager.resume()
                }else{
                    MediaManager.resume()
                }
                mDataBinding.btnPlay.setImageResource(R.drawable.audio_content_btn_play_stop)
            }else{
                mDataBinding.btnPlay.setImageResource(R.drawable.audio_content_btn_play_start)
                MediaManager.pause()
            }
        }
    }

    /** 释放播放 */
    fun releasePlay(){
        // Only pauses the player; the loaded audio stays in MediaManager.
        MediaManager.pause()
    }

    /** 加载音频 */
    private fun loadAudio(audioPath: String){
        // Locks play until the prepared callback sets the tag back to 1.
        mDataBinding.layoutPlay.tag = 0
        MediaManager.loadSound(audioPath,
            MediaPlayer.OnCompletionListener { mDataBinding.btnPlay.setImageResource(R.drawable.audio_content_btn_play_start)
                MediaManager.isPause = true
                MediaManager.isFinish = true
            },
            MediaPlayer.OnPreparedListener {
                mDataBinding.layoutPlay.tag = 1
                // The prepared player's duration sets the max label and the seek bar range.
                mDataBinding.maxPlayTime.text = tools.getTime(it.duration)
                mDataBinding.sb.max = it.duration
                mDataBinding.sb.isEnabled = true
                // play toggles on MediaManager.isPause, so whether playback starts here depends on
                // that flag.
                play()
            }, true)
    }

    /**
     * Undoes the EventBus registration made in initView, which stops progress events from reaching
     * a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        // 取消注册
        eventBusUnRegister(this)
    }
}
