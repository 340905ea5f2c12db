package com.tool.audio

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tool.audio.audio.MediaManager
import com.tool.audio.backend.BackendServer
import com.tool.audio.home.ui.ChannelFragment
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.home.ui.TopicFragment
import com.tool.audio.mine.ui.LoginByPhoneActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.tools.SharedPreferencesTool
import com.tool.audio.tools.retrofit.RetrofitOkHttpClient
import com.tool.audio.wxapi.WxConstants
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Runs the app as the phone would: a fresh start against the backend replacement (at the app's server setting,
 * which surefire sets), with the app's own singletons and prefs as a new process has them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /**
         * Lazy: one server for the whole test JVM, on the port of the server setting the app also
         * calls.
         */
        val server: BackendServer by lazy {
            BackendServer().apply { start(URI(System.getProperty("audio.server.url")).port) }
        }
    }

    @Before
    fun freshStart() {
        // Clears the server's state so no test sees another's logins, follows or likes.
        server.reset()
        SharedPreferencesTool.clearPreference()
        // the device's media: every source "plays" for a minute
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // The fragments live in static fields, so a new test would otherwise reuse views bound to
        // an earlier activity.
        newFragments()
        MyFragment.isLikeUpdate = false
        MyFragment.isFocusUpdate = false
        MediaManager.isPause = true
        MediaManager.isFinish = false
        MediaManager.sPlayType = 0
        // With no api set, no test's WeChat proxy is left behind for the next test.
        WxConstants.api = null
        FocusFragment.isFocusChange = false
        RecommendFragment.isDataUpdate = false
        RecommendFragment.sLikeStatus = 0
        RecommendFragment.sCommentNum = -1
        listOf(FocusFragment.sFocusList, FocusFragment.sCancelFocusList,
            RecommendFragment.sFocusList, RecommendFragment.sCancelFocusList).forEach { it.clear() }
        // a new process has a new EventBus, without the earlier tests' subscribers and queued main-thread events
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // and no last click: the app's and PictureSelector's double-click guards start afresh
        for (guard in listOf("com.tool.audio.tools.CommonExtKt", "com.luck.picture.lib.tools.DoubleUtils")) {
            Class.forName(guard).getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        }
    }

    /** The calls still on their way end on this test's screens, not in the next test's start. */
    @After
    fun settle() {
        // The wait covers only calls made through the app's Retrofit client.
        val client = RetrofitOkHttpClient.retrofit.callFactory() as OkHttpClient
        waitUntil("the calls on their way") { client.dispatcher().runningCallsCount() == 0 }
        // Answers of the last calls post to the main looper just after the call ends; the sleep
        // and idle let them run here.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The WeChat SDK as the app holds it (WxConstants.api), recording in [sent] each request the app sends to WeChat. */
    fun weChatSdk(sent: MutableList<BaseReq>) {
        // Every IWXAPI method answers: true where it returns boolean, 0 where it returns int, null
        // otherwise. A check such as whether WeChat is installed reads true.
        WxConstants.api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent += args[0] as BaseReq
            when (m.returnType) { java.lang.Boolean.TYPE -> true; Integer.TYPE -> 0; else -> null }
        } as IWXAPI
    }

    /** The app's static fragments anew, as a new process has them. */
    fun newFragments() {
        RecommendFragment.sRecommendFragment = RecommendFragment()
        FocusFragment.sFocusFragment = FocusFragment()
        ChannelFragment.sChannelFragment = ChannelFragment()
        TopicFragment.sTopicFragment = TopicFragment()
        HomeFragment.sHomeFragment = HomeFragment()
        MyFragment.sMyFragment = MyFragment()
    }

    /** Starts the manifest's launcher activity. */
    fun launch(): ActivityController<AppCompatActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Fails with a null pointer if the manifest has no launcher activity.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): ActivityController<AppCompatActivity> {
        // The cast is unchecked, so an activity that is no AppCompatActivity fails only where it
        // is used.
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Logs in with [phone] through the app's phone login screen, with the code the server texts to it. */
    fun loginAs(phone: String) {
        val login = start(Intent(RuntimeEnvironment.getApplication(), LoginByPhoneActivity::class.java)).get()
        login.findViewById<EditText>(R.id.edit_phone_num).setText(phone)
        login.findViewById<View>(R.id.btn_send_auth_code).performClick()
        // The code comes back over the network, so it can only be read once the server holds it.
        waitUntil("the code for $phone") { server.codeFor(phone) != null }
        login.findViewById<EditText>(R.id.edit_auth_code).setText(server.codeFor(phone))
        login.findViewById<View>(R.id.btn_login_by_phone).performClick()
        // The login screen closes itself once the login answer is in.
        waitUntil("the login of $phone") { login.isFinishing }
    }

    /** Calls the server's API as another phone of the user with [token] does (by default the logged-in user). */
    fun api(path: String, json: String, token: String = SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN") ?: ""): String {
        // HttpURLConnection throws on reading an error status, so a rejected call fails the test
        // here.
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", token)
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Another phone logs in with [phone]; its token. */
    fun tokenOf(phone: String): String {
        // An empty token: both calls go out as a phone that is not logged in.
        api("/api/v1/sendcode", """{"mobile":"$phone"}""", "")
        val login = api("/api/v1/login", """{"account":"$phone","verify_code":"${server.codeFor(phone)}"}""", "")
        // Fails with a null pointer when the answer holds no token.
        return Regex("\"token\":\"([^\"]+)\"").find(login)!!.groupValues[1]
    }

    /** Runs the main looper until [done] holds, as the phone does while the server answers. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // A 10 second limit on the wall clock, not the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Idles before each check so that answers posted to the main thread are in when done()
            // runs.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** A second of the screen's frames: a pager slides to the tapped page. */
    fun frames(activity: Activity) = repeat(50) {
        // 50 steps of 20 ms make one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // A 1x1 bitmap is enough to run a draw pass, which drives the frame-timed scrolling.
        activity.window.decorView.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
    }

    /** The texts a person sees under [view] on the screen, top to bottom. */
    fun texts(view: View): List<String> = when {
        // A view that is hidden or wholly off screen is dropped together with its children.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        // Children are read in child order, which is top to bottom only for vertical layouts.
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
