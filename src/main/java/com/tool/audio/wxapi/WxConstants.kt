/*
 * Sends WeChat login and web-page share requests through one IWXAPI, created and registered on
 * first use. wxLogin asks for the user-info scope and tags the request bind or login from IS_BIND,
 * which must be set before calling. wxShare builds the message for a chat or the timeline, then
 * loads a square thumbnail on the app's executor and sends the request from there.
 */
package com.tool.audio.wxapi

import com.bumptech.glide.Glide
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.audio.App

/**
 * 微信登录与分享
 */
object WxConstants {
    //微信开放平台分配的 AppID 和 AppSecret（未提供，占位）
    const val APP_ID = "wx-app-id.example"
    const val APP_SECRET = "wx-app-secret.example"

    //缩略图边长
    private const val THUMB_SIZE = 150

    var api: IWXAPI? = null

    //true 为绑定微信，false 为微信登录
    var IS_BIND = false

    private fun obtainApi(): IWXAPI {
        return api ?: WXAPIFactory.createWXAPI(App.instance, APP_ID, false).also {
            it.registerApp(APP_ID)
            api = it
        }
    }

    /**
     * 微信授权登录
     */
    fun wxLogin() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = if (IS_BIND) "bind" else "login"
        obtainApi().sendReq(req)
    }

    /**
     * 分享网页到微信
     * @param type 0 好友，1 朋友圈
     */
    fun wxShare(type: Int, title: String, url: String, description: String, thumbUrl: String) {
        val msg = WXMediaMessage(WXWebpageObject(url))
        msg.title = title
        msg.description = description
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = msg
        // Any type other than 1 goes to a chat session.
        req.scene = if (type == 1) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        //缩略图需先下载，在后台线程完成后再发送
        App.executorService.execute {
            try {
                // get() blocks this worker thread until the bitmap is ready, which is why the load
                // runs on the executor.
                val bitmap = Glide.with(App.instance).asBitmap().load(thumbUrl).centerCrop()
                    .submit(THUMB_SIZE, THUMB_SIZE).get()
                msg.setThumbImage(bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            obtainApi().sendReq(req)
        }
    }
}
