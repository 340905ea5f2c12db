/*
 * Plays an audio item on a detail screen that also hosts a WebView. The launch intent's id and
 * DURATION extras go to the view model, the WebView is configured, and taps on follow, like,
 * comment, more, share and play are forwarded to the view model, with follow and like first gated
 * by checkLogin. The seek bar moves MediaManager only when the user lets go. The back icon and the
 * hardware back key both release playback only when DURATION was missing or 0, then close the
 * screen. actionStart builds the launch intent and, when item data is given, attaches it and tells
 * two app-wide handlers to stop playback.
 */
package com.tool.audio.mine.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.SeekBar
import com.tool.audio.App
import com.tool.audio.R
import com.tool.audio.config.Config
import com.tool.audio.data.AudioItemData
import com.tool.audio.databinding.ActivityVideoContentReadBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.audio.MediaManager
import com.tool.audio.mine.mvvm.view_model.VideoContentReadViewModel
import com.tool.audio.tools.checkLogin

class VideoContentReadActivity : BaseActivity<ActivityVideoContentReadBinding, VideoContentReadViewModel>(),
    View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(VideoContentReadViewModel::class.java, R.layout.activity_video_content_read)
        // The id arrives as an Int, because actionStart narrows it, and it falls back to 0 when
        // the extra is absent.
        mViewModel.initView(intent.getIntExtra(KEY_AUDIO_ID, 0))
        initWebViewSettings()
        // A missing DURATION extra leaves duration at 0. Both back paths read that 0 as the signal
        // to call releasePlay before finishing.
        mViewModel.duration = intent.getIntExtra("DURATION", 0)
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.tvFocus.setOnClickListener(this)
        mDataBinding.layoutComment.setOnClickListener(this)
        mDataBinding.layoutLike.setOnClickListener(this)
        mDataBinding.layoutMore.setOnClickListener(this)
        mDataBinding.layoutShare.setOnClickListener(this)
        mDataBinding.layoutPlay.setOnClickListener(this)
        mDataBinding.sb.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            // The seek happens only on release, not in onProgressChanged. For example, dragging
            // from 10 to 60 issues a single seekTo(60) rather than one call per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                MediaManager.seekTo(seekBar.progress)
            }
        })
    }

    private fun initWebViewSettings() {
        val mWebSettings: WebSettings = mDataBinding.mWebView.settings
        mWebSettings.allowFileAccess = true
        mWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        mWebSettings.setSupportZoom(true)
        mWebSettings.useWideViewPort = true
        mWebSettings.loadWithOverviewMode = true
        mWebSettings.setSupportMultipleWindows(false)
        mWebSettings.setAppCacheEnabled(true)
        mWebSettings.domStorageEnabled = true
        mWebSettings.javaScriptEnabled = true
        mWebSettings.setGeolocationEnabled(true)
        mWebSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        mWebSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        mWebSettings.javaScriptCanOpenWindowsAutomatically = true
        // Page loads bypass the HTTP cache, even though app cache and DOM storage are enabled
        // above.
        mWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        mDataBinding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // The alert is confirmed at once, so a script blocked on it carries on.
                result?.confirm()
                return false
            }
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                if (mViewModel.duration == 0) {
                    mViewModel.releasePlay()
                }
                finish()
            }
            R.id.tvFocus -> {
                // When checkLogin returns true, the tap stops here and the view model is not
                // called.
                if(checkLogin(this)){
                    return
                }
                mViewModel.focusAuthor()
            }
            R.id.layout_comment -> {
                mViewModel.showCommentsDialog()
            }
            R.id.layout_like -> {
                if(checkLogin(this)){
                    return
                }
                mViewModel.collectAudio()
            }
            R.id.layout_more -> {
                mViewModel.showOperationDialog()
            }
            R.id.layout_play -> {
                mViewModel.play()
            }
            R.id.layout_share -> {
                mViewModel.showShareDialog()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down of the back key is consumed. Returning true keeps the default back
        // handling from also running, and every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (mViewModel.duration == 0) {
                mViewModel.releasePlay()
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        private const val KEY_AUDIO_ID = "KEY_AUDIO_ID"
        private const val KEY_AUDIO_DATA = "KEY_AUDIO_DATA"

        /**
         * audio_id is narrowed with toInt, so ids beyond Int range wrap around. For example,
         * 2147483648 becomes -2147483648.
         */
        fun actionStart(context: Context, audio_id: Long, audioData: AudioItemData?) {
            val intent = Intent(context, VideoContentReadActivity::class.java)
            intent.putExtra(KEY_AUDIO_ID, audio_id.toInt())
            // The item is stored as a Serializable under KEY_AUDIO_DATA. Only in this branch are
            // the handlers sent STOP_PLAY, and the safe call skips any handler that is null.
            audioData?.let {
                val bundle = Bundle()
                bundle.putSerializable(KEY_AUDIO_DATA, audioData)
                intent.putExtras(bundle)
                App.GuanZhuHandler?.sendEmptyMessage(Config.STOP_PLAY)
                App.TuijianHandler?.sendEmptyMessage(Config.STOP_PLAY)
            }
            context.startActivity(intent)
        }
    }
}
