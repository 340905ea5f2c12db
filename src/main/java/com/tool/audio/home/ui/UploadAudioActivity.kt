/*
 * Lets the user publish an audio file. The file path arrives as an intent extra and is handed to
 * the view model before initView. Taps pick a cover image, open ChooseTopicActivity, publish, or
 * close the screen, and onActivityResult feeds the picked image or topic back into the view model
 * and the topic label.
 */
package com.tool.audio.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.luck.picture.lib.config.PictureConfig
import com.tool.audio.R
import com.tool.audio.databinding.HomeActivityUploadAudioBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.UploadAudioViewModel

class UploadAudioActivity : BaseActivity<HomeActivityUploadAudioBinding, UploadAudioViewModel>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(UploadAudioViewModel::class.java, R.layout.home_activity_upload_audio)

        // A missing path becomes an empty string. It is set before initView so the view model
        // already has it.
        mViewModel.setFilePath(intent.getStringExtra("FILE_PATH") ?: "")
        mViewModel.initView()

        mDataBinding.ivImg.setOnClickListener(this)
        mDataBinding.layoutChooseTopicName.setOnClickListener(this)
        mDataBinding.btnPublish.setOnClickListener(this)
        mDataBinding.viewTitleBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 选择图片
            R.id.iv_img -> {
                mViewModel.pictureSelector()
            }
            // 选择话题
            R.id.layout_choose_topic_name -> {
                startActivityForResult(Intent(this, ChooseTopicActivity::class.java), ChooseTopicActivity.KEY_REQUEST_RESULT_CODE)
            }
            // 发布
            R.id.btnPublish -> {
                mViewModel.uploadAudio()
            }
            R.id.view_title_back -> {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The outer match is on the result code. RESULT_OK results are sorted by request code,
        // while the topic branch runs when the result code itself equals KEY_REQUEST_RESULT_CODE.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    // 图片选择结果
                    PictureConfig.CHOOSE_REQUEST -> {
                        data?.let { mViewModel.selectResult(it) }
                    }
                    else -> {}
                }
            }
            ChooseTopicActivity.KEY_REQUEST_RESULT_CODE -> {
                data?.let {
                    // A missing TOPIC_ID extra yields 0, and the label is set to whatever
                    // TOPIC_NAME holds.
                    mViewModel.setTopicId(it.getIntExtra("TOPIC_ID", 0))
                    mDataBinding.tvTopicName.text = it.getStringExtra("TOPIC_NAME")
                }
            }
            else -> {}
        }
    }
}
