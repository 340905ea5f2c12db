/*
 * Drives the login chooser, the phone-code screen, the WeChat entry callback and the profile's
 * binding rows through Robolectric against the test server, then checks both the stored
 * preferences and the server's user records. WeChat is played from both sides: weChatSdk collects
 * the requests the app sends into askedOfWeChat, and weChatReplies delivers a SendAuth response
 * through the SDK's own message channel into WXEntryActivity. Codes are read back with
 * server.codeFor and server.wxCodeFor, so each test types or replies with the code the server
 * really issued. forgetWeChat resets the static WxConstants.IS_BIND after each test so it does not
 * carry into the next.
 */
package com.tool.audio.mine

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.LoginByPhoneActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.UserInfoActivity
import com.tool.audio.mine.ui.WebViewActivity
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.wxapi.WXEntryActivity
import com.tool.audio.wxapi.WxConstants
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class LoginTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use asks RuntimeEnvironment for the current
     * test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the app asked of the WeChat SDK. */
    private val askedOfWeChat = mutableListOf<BaseReq>()

    /** Plays the WeChat app: hands the app's WXEntryActivity an auth response, in the SDK's own message form. */
    private fun weChatReplies(code: String?, errCode: Int = BaseResp.ErrCode.ERR_OK): WXEntryActivity {
        // The response is written into a Bundle exactly as the SDK serialises it, so
        // WXEntryActivity parses it the way it would parse a reply from the real app.
        val bundle = Bundle()
        SendAuth.Resp().apply { this.code = code; this.errCode = errCode }.toBundle(bundle)
        // Drains every activity already recorded as started, so the nextStartedActivity read below
        // is the one MMessageActV2.send starts and not one left over from earlier clicks.
        while (shadowOf(app).nextStartedActivity != null) Unit
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXEntryActivity::class.java.name
            content = "weixin://sendresp?appid=${WxConstants.APP_ID}"
            this.bundle = bundle
        })
        // The intent send asked for is taken back from the shadow, given the wx_token_key extra,
        // and then used to build the entry activity by hand.
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        assertTrue(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.exported) // WeChat can start it
        // setup() runs create, start and resume, so the response is handled before the activity is
        // returned; callers then wait for isFinishing.
        return Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
    }

    @After
    fun forgetWeChat() {
        // IS_BIND is static, so without this reset a binding test would leave it set for whichever
        // test runs next.
        WxConstants.IS_BIND = false
    }

    private fun chooser() = start(Intent(app, LoginActivity::class.java)).get()

    @Test
    fun phoneLoginFromMyPageStoresTheUserAndShowsIt() {
        val main = launch().get()
        main.findViewById<View>(R.id.btn_my).performClick()
        val page = MyFragment.sMyFragment.requireView()
        page.findViewById<View>(R.id.tv_to_login_page).performClick()
        val chooser = start(shadowOf(main).nextStartedActivity).get()
        // Ticks the agreement first; without it the phone button only shows a toast, as the next
        // test shows.
        chooser.findViewById<View>(R.id.ivChecked).performClick()
        chooser.findViewById<View>(R.id.btn_login_by_phone).performClick()
        val phone = start(shadowOf(chooser).nextStartedActivity).get()

        phone.findViewById<EditText>(R.id.edit_phone_num).setText("13800000001")
        phone.findViewById<View>(R.id.btn_send_auth_code).performClick()
        // The code is sent asynchronously, so the test polls the server until it has one for this
        // number before typing it.
        waitUntil("the code") { server.codeFor("13800000001") != null }
        phone.findViewById<EditText>(R.id.edit_auth_code).setText(server.codeFor("13800000001"))
        phone.findViewById<View>(R.id.btn_login_by_phone).performClick()

        waitUntil("the login") { phone.isFinishing && chooser.isFinishing }
        assertEquals(1, SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0))
        assertEquals("小鹿", SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME"))
        assertEquals("100001", SharedPreferencesTool.getSharedPreferencesString("USER_NUMBER"))
        assertEquals("13800000001", SharedPreferencesTool.getSharedPreferencesString("USER_PHONE"))
        // Phone login stores login type 1; the WeChat test below expects 2 for the same key.
        assertEquals(1, SharedPreferencesTool.getSharedPreferencesInt("USER_LOGIN_TYPE", 0))
        assertFalse(SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN").isNullOrEmpty())
        // The My page is only polled here, so this passes only if the page picks up the new user
        // itself, without being reopened.
        waitUntil("小鹿 on the My page") { texts(page).containsAll(listOf("小鹿", "100001")) }
    }

    @Test
    fun chooserNeedsTheAgreementAndOpensBothAgreements() {
        val chooser = chooser()
        // Installed after the chooser starts, so any WeChat request the chooser sends lands in
        // askedOfWeChat.
        weChatSdk(askedOfWeChat)
        chooser.findViewById<View>(R.id.btn_login_by_phone).performClick()
        assertEquals("请同意服务协议", ShadowToast.getTextOfLatestToast())
        chooser.findViewById<View>(R.id.btn_login_by_we_chat).performClick()
        // With the agreement unticked, the WeChat button sends no request and neither button
        // starts an activity.
        assertTrue(askedOfWeChat.isEmpty())
        assertNull(shadowOf(chooser).nextStartedActivity)

        // tv_private and ivChecked toggle the same tick: one click ticks it, the other unticks it,
        // so the phone click below must start nothing.
        chooser.findViewById<View>(R.id.tv_private).performClick() // ticks
        chooser.findViewById<View>(R.id.ivChecked).performClick() // unticks
        chooser.findViewById<View>(R.id.btn_login_by_phone).performClick()
        assertNull(shadowOf(chooser).nextStartedActivity)
        chooser.findViewById<View>(R.id.tv_private).performClick()
        chooser.findViewById<View>(R.id.btn_login_by_phone).performClick()
        assertEquals(LoginByPhoneActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)

        // Each agreement link must open WebViewActivity with its own title and an http(s) URL in
        // the extras.
        for ((link, title) in listOf(R.id.tv_private2 to "用户协议", R.id.tv_private4 to "隐私协议")) {
            chooser.findViewById<View>(link).performClick()
            val web = shadowOf(chooser).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals(title, web.getStringExtra("URL_TITLE"))
            assertTrue(web.getStringExtra("URL")!!.startsWith("http"))
        }
    }

    @Test
    fun phoneScreenHintsCountsDownAndRefusesAWrongCode() {
        // A saved USER_PHONE must pre-fill the number field when the screen opens.
        SharedPreferencesTool.putSharedPreferences("USER_PHONE", "13800000002")
        val phone = start(Intent(app, LoginByPhoneActivity::class.java)).get()
        val num = phone.findViewById<EditText>(R.id.edit_phone_num)
        val code = phone.findViewById<EditText>(R.id.edit_auth_code)
        val send = phone.findViewById<TextView>(R.id.btn_send_auth_code)
        val login = phone.findViewById<TextView>(R.id.btn_login_by_phone)
        assertEquals("13800000002", num.text.toString()) // the saved phone
        assertEquals("登录", login.text.toString())

        num.setText("")
        send.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Seven digits fail the number check, so login reports a wrong number before it ever asks
        // for a code.
        num.setText("1380000")
        login.performClick()
        assertEquals("输入的手机号有误", ShadowToast.getTextOfLatestToast())
        num.setText("13800000002")
        login.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())

        send.performClick()
        assertFalse(send.isEnabled)
        // After one second of main-looper time the countdown reads 59S, so it counts down from 60
        // and the send button stays disabled meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertEquals("59S", send.text.toString())
        waitUntil("the code") { server.codeFor("13800000002") != null }
        // Picks a code sure to be wrong: 000000, or 111111 if 000000 happens to be the real one.
        code.setText("000000".takeIf { it != server.codeFor("13800000002") } ?: "111111")
        login.performClick()
        // A failed login changes nothing that can be polled, so this gives the server's reply
        // about half a second (25 rounds of idle plus 20 ms) to arrive and be handled.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the server's answer
        // Running out the remaining 60 seconds must restore the send button's text and re-enable
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS)
        assertEquals("发送", send.text.toString())
        assertTrue(send.isEnabled)
        assertFalse(phone.isFinishing)
        // The wrong code must leave the screen open and no token stored.
        assertTrue(SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN").isNullOrEmpty())
    }

    @Test
    fun weChatLoginExchangesTheCodeAndLogsIn() {
        val main = launch().get()
        main.findViewById<View>(R.id.btn_my).performClick()
        val chooser = chooser()
        weChatSdk(askedOfWeChat)
        chooser.findViewById<View>(R.id.ivChecked).performClick()
        chooser.findViewById<View>(R.id.btn_login_by_we_chat).performClick()
        // Ticking the agreement and pressing WeChat must send exactly one SendAuth request, with
        // state "login" (binding uses "bind").
        val req = askedOfWeChat.single() as SendAuth.Req
        assertEquals("snsapi_userinfo", req.scope)
        assertEquals("login", req.state)

        val entry = weChatReplies(server.wxCodeFor("wx-openid-weifeng"))
        waitUntil("the WeChat login") { entry.isFinishing && chooser.isFinishing }
        // The openid wx-openid-weifeng belongs to server user 4, and WeChat logins store login
        // type 2.
        assertEquals(4, SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0))
        assertEquals("微风", SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME"))
        assertEquals(2, SharedPreferencesTool.getSharedPreferencesInt("USER_LOGIN_TYPE", 0))
        assertFalse(SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN").isNullOrEmpty())
        waitUntil("微风 on the My page") { texts(MyFragment.sMyFragment.requireView()).contains("微风") }
    }

    @Test
    fun weChatCallbackMakesANewAccountAndIgnoresCancelAndSpentCodes() {
        val code = server.wxCodeFor("wx-openid-new")
        // A cancelled reply carries no code; the entry activity finishes at once, without waiting
        // on the server, and stores nothing.
        val cancelled = weChatReplies(null, BaseResp.ErrCode.ERR_USER_CANCEL)
        assertTrue(cancelled.isFinishing)

        val first = weChatReplies(code)
        waitUntil("the new account's login") { first.isFinishing }
        val id = SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0)
        // An unknown openid makes the server create a new account, here given id 5, which then
        // holds that openid.
        assertEquals(5, id)
        assertTrue(server.userJson(id)!!.contains("wx-openid-new"))

        // Clearing the preferences removes the first login's token, so the token check below can
        // only pass if the spent code is refused.
        SharedPreferencesTool.clearPreference()
        val spent = weChatReplies(code) // WeChat's codes are single-use
        waitUntil("the refusal") { spent.isFinishing }
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast())
        assertTrue(SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN").isNullOrEmpty())
    }

    @Test
    fun weChatBindingFromTheProfileAttachesWeChatToTheUser() {
        loginAs("13800000001")
        val profile = start(Intent(app, UserInfoActivity::class.java)).get()
        val state = profile.findViewById<TextView>(R.id.tv_wechat_binding_state)
        waitUntil("the profile") { state.text == "未绑定" }
        weChatSdk(askedOfWeChat)
        profile.findViewById<View>(R.id.layout_wechat_binding).performClick()
        // From the profile the request carries state "bind", which makes the callback attach
        // WeChat to the logged-in user instead of logging in.
        assertEquals("bind", (askedOfWeChat.single() as SendAuth.Req).state)

        val entry = weChatReplies(server.wxCodeFor("wx-openid-xiaolu"))
        waitUntil("the binding") { entry.isFinishing && state.text == "已绑定" }
        assertTrue(server.userJson(1)!!.contains("wx-openid-xiaolu"))
        // The openid went to user 1; no account 5 exists, so the callback bound it rather than
        // registering a new user.
        assertNull(server.userJson(5)) // no new account
        assertEquals(1, SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0))
    }

    @Test
    fun phoneBindingGivesAWeChatUserAPhoneButNotOneTakenByAnother() {
        // Logs in as WeChat user 4, who starts with no phone bound.
        val entry = weChatReplies(server.wxCodeFor("wx-openid-weifeng"))
        waitUntil("微风's login") { entry.isFinishing }
        val profile = start(Intent(app, UserInfoActivity::class.java)).get()
        val state = profile.findViewById<TextView>(R.id.tv_phone_binding_state)
        waitUntil("the profile") { state.text == "未绑定" }
        profile.findViewById<View>(R.id.layout_phone_binding).performClick()
        val bind = start(shadowOf(profile).nextStartedActivity).get()
        // The bind screen reuses the phone login's views; only the button reads 绑定 instead of 登录.
        assertEquals("绑定", bind.findViewById<TextView>(R.id.btn_login_by_phone).text.toString())

        // The first number already belongs to user 1 and must be refused; the second is free and
        // must bind.
        for (phone in listOf("13800000001", "13800000009")) {
            bind.findViewById<EditText>(R.id.edit_phone_num).setText(phone)
            bind.findViewById<View>(R.id.btn_send_auth_code).performClick()
            waitUntil("the code") { server.codeFor(phone) != null }
            bind.findViewById<EditText>(R.id.edit_auth_code).setText(server.codeFor(phone))
            bind.findViewById<View>(R.id.btn_login_by_phone).performClick()
            if (phone == "13800000001") {
                // A refusal changes nothing that can be polled, so this gives the server's answer
                // about half a second and then checks the screen stayed open.
                repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } // the server's refusal
                assertFalse(bind.isFinishing)
            }
        }
        waitUntil("the binding") { bind.isFinishing && state.text == "已绑定" }
        assertTrue(server.userJson(4)!!.contains("13800000009"))
        // The refused number still belongs to user 1, so a failed bind moves nothing.
        assertEquals(1, server.userIdOf("13800000001"))
    }
}
