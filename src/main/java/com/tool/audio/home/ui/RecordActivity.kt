/*
 * The recording screen. onCreate sets up the data binding and the view model, then sends every
 * button click to one onClick, which calls the matching RecordViewModel action. Releasing the
 * audition seek bar moves playback in MediaManager. initDataBindingViewModel has to come first,
 * because everything after it reads mDataBinding and mViewModel.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.tool.audio.R
import com.tool.audio.audio.MediaManager
import com.tool.audio.databinding.HomeActivityRecordBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.RecordViewModel

/**
 * 录音页面
 */
class RecordActivity : BaseActivity<HomeActivityRecordBinding, RecordViewModel>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(RecordViewModel::class.java, R.layout.home_activity_record)

        mViewModel.initView()

        mDataBinding.btnCancel.setOnClickListener(this)
        mDataBinding.btnReRecor.setOnClickListener(this)
        mDataBinding.btnFinish.setOnClickListener(this)
        mDataBinding.btnUpAudioFile.setOnClickListener(this)
        mDataBinding.btnTryListen.setOnClickListener(this)
        mDataBinding.btnPlauTryRecor.setOnClickListener(this)
        mDataBinding.btnCloseTry.setOnClickListener(this)
        mDataBinding.btnUpload.setOnClickListener(this)

        // 拖动试听进度
        mDataBinding.trySb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                MediaManager.seekTo(seekBar.progress)
            }
        })
    }

    override fun onClick(v: View) {
        // when compares the clicked view for equality against the bound views. Cancel and
        // re-record share one action, and a view that is not listed does nothing.
        when (v) {
            // 重录
            mDataBinding.btnCancel, mDataBinding.btnReRecor -> mViewModel.showDgNormal()
            // 录制完成
            mDataBinding.btnFinish -> mViewModel.finishRecord()
            // 上传本地音频
            mDataBinding.btnUpAudioFile -> mViewModel.audioSelector()
            // 试听
            mDataBinding.btnTryListen -> mViewModel.loadPath()
            // 播放/暂停试听
            mDataBinding.btnPlauTryRecor -> mViewModel.play()
            // 关闭试听
            mDataBinding.btnCloseTry -> mViewModel.closeAudition()
            // 上传录音
            mDataBinding.btnUpload -> mViewModel.goUploadAudioActivity()
        }
    }
}
