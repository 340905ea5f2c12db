/*
 * Gathers the inputs for publishing an audio post and sends them. The screen supplies the audio
 * file path and topic id through the setters. The user picks a cover with pictureSelector, and the
 * picker's result Intent goes to selectResult, which uploads the image. A successful upload stores
 * the server filepath in mAudioCover and shows a preview. uploadAudio checks cover, title, content
 * and topic, then calls the model; a successful "uploadAudio" posts UploadAudioEvent on EventBus
 * and closes the activity. The cover upload must succeed before uploadAudio will submit.
 */
package com.tool.audio.home.mvvm.view_model

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.tool.audio.databinding.HomeActivityUploadAudioBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.event.UploadAudioEvent
import com.tool.audio.home.mvvm.model.UploadAudioModel
import com.tool.audio.mine.api.bean.UploadResponse
import com.tool.audio.tools.GlideEngine
import com.tool.audio.tools.LogTool
import com.tool.audio.tools.ToastUtils
import java.io.File
import org.greenrobot.eventbus.EventBus

class UploadAudioViewModel : BaseViewModel<HomeActivityUploadAudioBinding>() {
    private var mModel = UploadAudioModel(this)
    /**
     * Audio file path set through setFilePath and sent unchanged by uploadAudio.
     */
    private var filePath = ""
    private val TAG = "UploadAudioViewModel"
    /**
     * Server-side path of the uploaded cover; stays empty until an upload response with content
     * arrives, and while empty uploadAudio refuses.
     */
    private var mAudioCover = ""
    /**
     * 0 means no topic chosen, which uploadAudio rejects.
     */
    private var topicId = 0
    fun initView() {
        mDataBinding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the content length in characters after each edit.
                mDataBinding.tvNumber.text = s.length.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    fun getFilePath(): String {
        return filePath
    }

    fun setFilePath(filePath: String) {
        this.filePath = filePath
    }

    fun getTopicId(): Int {
        return topicId
    }

    fun setTopicId(topicId: Int) {
        this.topicId = topicId
    }

    fun pictureSelector() {
        // PictureSelector needs an Activity; the cast throws if mContext is not one.
        val mContext: Activity = this.mContext as Activity
        // One image, compressed, loaded with Glide; the result comes back to the hosting activity
        // under PictureConfig.CHOOSE_REQUEST, and selectResult takes that Intent.
        PictureSelector.create(mContext)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .isCompress(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    fun uploadAudio() {
        // Checks run in this order and stop at the first failure with a toast: cover, title,
        // content, then topic.
        if (mAudioCover.isEmpty()) {
            ToastUtils.showToast("请选择音频封面")
            return
        }
        if (mDataBinding.editTitle.text.toString().isEmpty()) {
            ToastUtils.showToast("请输入标题")
            return
        }
        if (mDataBinding.editContent.text.toString().isEmpty()) {
            ToastUtils.showToast("请输入内容")
            return
        }
        if (topicId == 0) {
            ToastUtils.showToast("请选择话题")
            return
        }
        mModel.uploadAudio(
            filePath,
            mAudioCover,
            mDataBinding.editContent.text.toString(),
            mDataBinding.editTitle.text.toString(),
            topicId
        )
    }

    fun selectResult(data: Intent) {
        // 图片、视频、音频选择结果回调
        val iterator = PictureSelector.obtainMultipleResult(data).iterator()
        // Each selected item is uploaded on its own, and its response sets mAudioCover, so with
        // several items the last response to arrive wins.
        while (iterator.hasNext()) {
            val localMedia = iterator.next()
            val compressPath = localMedia.compressPath
            LogTool.logI(TAG, "是否压缩:" + localMedia.isCompressed)
            LogTool.logI(TAG, "压缩:" + localMedia.compressPath)
            LogTool.logI(TAG, "原图:" + localMedia.path)
            LogTool.logI(TAG, "绝对路径:" + localMedia.realPath)
            LogTool.logI(TAG, "是否裁剪:" + localMedia.isCut)
            LogTool.logI(TAG, "裁剪:" + localMedia.cutPath)
            LogTool.logI(TAG, "是否开启原图:" + localMedia.isOriginal)
            LogTool.logI(TAG, "原图路径:" + localMedia.originalPath)
            LogTool.logI(TAG, "Android Q 特有Path:" + localMedia.androidQToPath)
            LogTool.logI(TAG, "宽高: " + localMedia.width + "x" + localMedia.height)
            LogTool.logI(TAG, "Size: " + localMedia.size)
            // A null compressPath falls back to realPath.
            val file = File(compressPath ?: localMedia.realPath) //未能压缩时上传原图
            mModel.upload(file, "2")
        }
    }

    override fun success(json: BaseResponse) {
        super.success(json)
        when (json.responseName) {
            "uploadAudio" -> {
                // Subscribers are told about the new audio before the activity closes.
                EventBus.getDefault().post(UploadAudioEvent())
                (mContext as Activity).finish()
            }
            "upload" -> {
                val response = json as UploadResponse
                // With null content there is no toast and the cover stays unchanged; filepath is
                // kept for submission, while file_url is used only for the preview.
                response.content?.let {
                    ToastUtils.showToast("上传成功")
                    mAudioCover = it.filepath
                    Glide.with(mContext)
                        .load(it.file_url)
                        .into(mDataBinding.ivImg)
                }
            }
        }
    }
}
