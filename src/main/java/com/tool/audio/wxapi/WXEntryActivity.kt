package com.tool.audio.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tool.audio.mine.api.bean.BindRequest
import com.tool.audio.mine.api.bean.LoginRequest
import com.tool.audio.mine.api.bean.LoginResponse
import com.tool.audio.mine.api.bean.UserInfoResponse
import com.tool.audio.mine.api.bean.WxInfoResponse
import com.tool.audio.mine.event.BindSuccessEvent
import com.tool.audio.mine.mvvm.view_model.LoginPhoneViewModel
import com.tool.audio.tools.ToastUtils
import com.tool.audio.tools.retrofit.RetrofitApi
import com.tool.audio.tools.retrofit.serverUrl
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * 微信回调：拿到授权 code 后换取 access_token 和用户信息，再登录（或绑定微信）
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Held so that onDestroy can drop the token, profile and login chain if the screen goes before
     * the answers arrive.
     */
    private var mDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() on the latest callback; the SDK is handed the same intent.
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        val api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, false)
        // An intent the SDK does not take brings no onReq or onResp, so the screen closes itself
        // here.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        // Requests coming from WeChat are not handled; the screen only closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Only a successful auth answer goes on. Cancel, denial or any other response type closes
        // the screen with no toast.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish()
            return
        }
        // The three calls run in a row on the io thread: the code for a token, the token for the
        // profile, then the app's login or bind. An empty openid ends the chain in onError, as a
        // failed call does.
        RetrofitApi.MINE_API.getAccessToken(
            serverUrl("https://api.weixin.qq.com/sns/oauth2/access_token"),
            "authorization_code", resp.code, WxConstants.APP_ID, WxConstants.APP_SECRET
        ).flatMap { token ->
            RetrofitApi.MINE_API.getWxInfo(
                serverUrl("https://api.weixin.qq.com/sns/userinfo"), token.access_token, token.openid
            )
        }.flatMap<Any> { info ->
            if (info.openid.isEmpty()) Single.error(IllegalStateException("微信授权失败"))
            else if (WxConstants.IS_BIND) bind(info) else login(info)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Any> {
                override fun onSubscribe(d: Disposable) {
                    mDisposable = d
                }

                override fun onSuccess(t: Any) {
                    // The answer's type picks the follow-up. Any other type only closes the
                    // screen.
                    if (t is LoginResponse) loginSuccess(t) else if (t is UserInfoResponse) bindSuccess(t)
                    finish()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // IS_BIND is read again here, so it picks the message as well as the call.
                    ToastUtils.showToast(if (WxConstants.IS_BIND) "微信绑定失败" else "微信登录失败")
                    finish()
                }
            })
    }

    private fun login(info: WxInfoResponse): Single<Any> {
        val request = LoginRequest()
        request.wx_openid = info.openid
        request.wx_name = info.nickname
        request.wx_avatar = info.headimgurl
        return RetrofitApi.MINE_API.login(request).map<Any> { it }
    }

    private fun bind(info: WxInfoResponse): Single<Any> {
        val request = BindRequest()
        request.wx_openid = info.openid
        request.wx_name = info.nickname
        request.wx_avatar = info.headimgurl
        return RetrofitApi.MINE_API.binding(request).map<Any> { it }
    }

    private fun loginSuccess(response: LoginResponse) {
        // An answer without content saves nothing, but the screen still closes.
        LoginPhoneViewModel.saveLogin(response.content ?: return)
    }

    private fun bindSuccess(response: UserInfoResponse) {
        // Without content no event is posted, so bind listeners hear nothing.
        val content = response.content ?: return
        // 绑定微信成功
        EventBus.getDefault().post(BindSuccessEvent(2, content))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing drops the answer, so no callback reaches a destroyed screen.
        mDisposable?.dispose()
    }
}
