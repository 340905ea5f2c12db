/*
 * Opens a report screen for one audio item: the id from the launching intent is stored on the view
 * model before initView runs, and the report button hands off to reportAudio.
 */
package com.tool.audio.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.databinding.ActivityAudioReportBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.AudioReportViewModel

class AudioReportActivity : BaseActivity<ActivityAudioReportBinding, AudioReportViewModel>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(AudioReportViewModel::class.java, R.layout.activity_audio_report)
        // A missing AUDIO_ID extra leaves the id at 0; it is set before initView so that call can
        // already see it.
        mViewModel.audioId = intent.getIntExtra("AUDIO_ID", 0)
        mViewModel.initView()
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.tvReport.setOnClickListener(this)
        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle).text = "举报"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvReport -> {
                mViewModel.reportAudio()
            }
        }
    }
}
