/*
 * Backs the test result screen: the caller sets cover, url and title, initView shows cover in
 * ivResult, share passes all three to WxConstants.wxShare, and saveImageToGallery writes the shown
 * bitmap as a JPEG under Downloads/LS, registers it with MediaStore, requests a media scan and
 * toasts the outcome.
 */
package com.tool.audio.home.mvvm.view_model

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import com.bumptech.glide.Glide
import com.tool.audio.databinding.HomeActivityTestResultBinding
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.tools.ToastUtils
import com.tool.audio.wxapi.WxConstants

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class TestResultViewModel : BaseViewModel<HomeActivityTestResultBinding>() {

    var cover: String = ""
    var url: String = ""
    var title: String = ""

    fun initView() {
        Glide.with(mContext).load(cover).into(mDataBinding.ivResult)
    }

    fun share(type: Int) {
        WxConstants.wxShare(type, "心毒", url, title, cover)
    }

    fun saveImageToGallery() {
        //获取ImageView中的bitmap图片（图片尚未加载完成时无可保存）
        val bmp: Bitmap = (mDataBinding.ivResult.drawable as? BitmapDrawable)?.bitmap
            ?: return ToastUtils.showToast("图片保存失败")
        // The name carries a 14-digit timestamp to the second, so two saves in the same second
        // share one file name.
        val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val format = simpleDateFormat.format(Date())
        val appDir: File
        val fileName = "xindu$format.JPEG"
        appDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).path + File.separator + "LS"
        )
        // mkdir creates only the LS folder and its result is not checked; a failure surfaces as an
        // IOException when the stream opens.
        if (!appDir.exists()) {
            appDir.mkdir()
        }
        val file = File(appDir, fileName)

        try {
            // use closes the stream even when compress throws; result is compress's own success
            // flag.
            val result = FileOutputStream(file).use { fos ->
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos).also { fos.flush() }
            }
            // A FileNotFoundException here is only logged, so the scan broadcast and toast below
            // still run.
            try {
                // 第一个参数为ContentResolver，第二个为图片路径名，第三个为图片名称，第四个为图片描述
                MediaStore.Images.Media.insertImage(
                    mContext.contentResolver,
                    file.absolutePath, fileName, null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            // 最后通知图库更新 发送广播 扫描文件
            val uri = Uri.fromFile(file)
            mContext.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            // The toast reflects only the compress result, not whether the MediaStore insert
            // succeeded.
            if (result) {
                ToastUtils.showToast("图片已保存成功")
            } else {
                ToastUtils.showToast("图片保存失败")
            }
        } catch (e: IOException) {
            e.printStackTrace()
            ToastUtils.showToast("图片保存失败")
        }
    }
}
