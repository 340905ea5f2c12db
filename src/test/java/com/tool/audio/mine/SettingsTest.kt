/*
 * Tests the settings area under Robolectric with the in-memory backend. Covered: the rows of
 * SettingActivity, logout, the privacy switches and their effect on what another user sees,
 * copying in AboutUsActivity, and the title and URL of WebViewActivity. Most rows are checked with
 * opens(), which clicks a row and returns the intent it started without starting it. Screens that
 * matter are then built from that intent with start(). The privacy test depends on order: the My
 * page must first load the user's settings into SharedPreferences, which it waits for, before the
 * privacy screen reads them.
 */
package com.tool.audio.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.google.gson.JsonParser
import com.suke.widget.SwitchButton
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.mine.ui.AboutUsActivity
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.PrivacyActivity
import com.tool.audio.mine.ui.SettingActivity
import com.tool.audio.mine.ui.UserInfoActivity
import com.tool.audio.mine.ui.WebViewActivity
import com.tool.audio.tools.SharedPreferencesTool
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    /**
     * Fetched on each use rather than stored.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Like the profile test's reader, but takes a user id and returns the field as an Int.
     */
    private fun held(userId: Int, field: String) = JsonParser.parseString(server.userJson(userId)).asJsonObject[field].asInt

    /** A finger's tap on [v] (the switch toggles on touch, then animates). */
    private fun tap(v: View) {
        // The switch reacts to touch events, not performClick. A DOWN and an UP 50 ms apart at the
        // view's centre make one tap.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width / 2f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.width / 2f, v.height / 2f, 0))
        // Advances the main looper by a second so the switch animation ends and any work it posted
        // runs before the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    private fun opens(from: android.app.Activity, row: Int): Intent {
        from.findViewById<View>(row).performClick()
        // Returns the next intent the activity started, or null if none. Each call consumes one
        // intent, so row checks must run one at a time.
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun settingsRowsOpenTheirScreensAndLogoutClearsTheUser() {
        val main = launch().get()
        main.findViewById<View>(R.id.btn_my).performClick()
        loginAs("13800000001")
        settle() // the page's loads for the user are in, so none lands after the logout
        // Reaches the My page through a static reference to its fragment instance.
        val page = MyFragment.sMyFragment.requireView()
        page.findViewById<View>(R.id.iv_setting).performClick()
        val settings = start(shadowOf(main).nextStartedActivity).get()
        assertEquals(SettingActivity::class.java.name, settings.javaClass.name)

        assertEquals(UserInfoActivity::class.java.name, opens(settings, R.id.layoutEditInfo).component!!.className)
        // Both agreement rows open the same web screen and differ only in the URL_TITLE extra.
        assertEquals("用户协议", opens(settings, R.id.layoutAgreement1).getStringExtra("URL_TITLE"))
        assertEquals("隐私协议", opens(settings, R.id.layoutAgreement2).getStringExtra("URL_TITLE"))
        assertEquals(PrivacyActivity::class.java.name, opens(settings, R.id.layoutPrivacy).component!!.className)
        assertEquals(AboutUsActivity::class.java.name, opens(settings, R.id.layoutWe).component!!.className)

        val logout = settings.findViewById<TextView>(R.id.btn_login_out)
        assertTrue(logout.isShown)
        logout.performClick()
        // Logout finishes the settings screen and clears the cached user. USER_ID is read with
        // default -1, so getting 0 shows it was written as 0 rather than removed.
        assertTrue(settings.isFinishing)
        assertTrue(SharedPreferencesTool.getSharedPreferencesString("USER_TOKEN").isNullOrEmpty())
        assertTrue(SharedPreferencesTool.getSharedPreferencesString("USER_NICKNAME").isNullOrEmpty())
        assertEquals(0, SharedPreferencesTool.getSharedPreferencesInt("USER_ID", -1))
        // The My page switches to the login prompt asynchronously, hence the wait.
        waitUntil("the login prompt") { texts(page).contains("您还未登录，请先登录") }
    }

    @Test
    fun loggedOutSettingsHideLogoutAndAskToLogIn() {
        val settings = start(Intent(app, SettingActivity::class.java)).get()
        assertEquals(View.GONE, settings.findViewById<View>(R.id.btn_login_out).visibility)
        // When logged out, the edit-info row opens the login screen instead of the profile.
        assertEquals(LoginActivity::class.java.name, opens(settings, R.id.layoutEditInfo).component!!.className)
        // No second activity was started, so the row opened only the login screen.
        assertTrue(shadowOf(settings).nextStartedActivity == null)
    }

    @Test
    fun privacySwitchesAreSavedAndOthersSeeTheLikesHidden() {
        loginAs("13800000001")
        val main = launch().get() // the My page loads the user's privacy settings
        main.findViewById<View>(R.id.btn_my).performClick()
        // LIKE_STATUS defaults to 0 here, so the wait ends only once the loaded value 1 has been
        // cached.
        waitUntil("the user's settings") { SharedPreferencesTool.getSharedPreferencesInt("LIKE_STATUS", 0) == 1 }
        MyFragment.sMyFragment.requireView().findViewById<View>(R.id.iv_setting).performClick()
        val settings = start(shadowOf(main).nextStartedActivity).get()
        var privacy = start(opens(settings, R.id.layoutPrivacy)).get()
        var likes = privacy.findViewById<SwitchButton>(R.id.sbLikeList)
        assertTrue(likes.isChecked)
        assertTrue(privacy.findViewById<SwitchButton>(R.id.sbFocusList).isChecked)

        // Turning likes off updates the server's like_status to 0. focus_status stays 1, so the
        // switches are saved independently.
        tap(likes)
        assertFalse(likes.isChecked)
        waitUntil("the server's like setting") { held(1, "like_status") == 0 }
        assertEquals(1, held(1, "focus_status"))
        // A fresh privacy screen shows the saved state rather than the old switch's own.
        privacy = start(Intent(app, PrivacyActivity::class.java)).get()
        assertFalse(privacy.findViewById<SwitchButton>(R.id.sbLikeList).isChecked)
        assertTrue(privacy.findViewById<SwitchButton>(R.id.sbFocusList).isChecked)

        loginAs("13800000002")
        // Another user opens the page of author 1, who has just hidden likes.
        val other = start(Intent(app, DynamicInfoActivity::class.java).putExtra("AUTHOR_ID", 1)).get()
        waitUntil("小鹿's page") { texts(other.window.decorView).contains("小鹿") }
        val placeholder = other.findViewById<View>(R.id.clPrivacyContent)
        other.findViewById<View>(R.id.layout_tab_2).performClick()
        // Tab 2 shows the privacy placeholder while tab 3 does not, so only the list this user hid
        // is covered.
        assertTrue(placeholder.isShown)
        other.findViewById<View>(R.id.layout_tab_3).performClick()
        assertFalse(placeholder.isShown)
    }

    @Test
    fun aboutUsCopiesEachLine() {
        val about = start(Intent(app, AboutUsActivity::class.java)).get()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Pairs each copy button with the text line it copies; there are three pairs.
        for ((copy, line) in listOf(R.id.tvCopy1 to R.id.tvContent1, R.id.tvCopy2 to R.id.tvContent2, R.id.tvCopy3 to R.id.tvContent3)) {
            val text = about.findViewById<TextView>(line).text.toString()
            // A non-empty line keeps the clipboard comparison from passing on two empty strings.
            assertTrue(text.isNotEmpty())
            about.findViewById<View>(copy).performClick()
            assertEquals(text, clipboard.primaryClip!!.getItemAt(0).text.toString())
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun webPageShowsTheTitleAndLoadsTheUrl() {
        val web = start(Intent(app, WebViewActivity::class.java)
            .putExtra("URL_TITLE", "用户协议").putExtra("URL", "http://static.example/editor/h5/userLogin.html")).get()
        assertEquals("用户协议", web.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The shadow WebView records the last URL passed to it, which must be the URL extra
        // unchanged.
        assertEquals("http://static.example/editor/h5/userLogin.html",
            shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
    }
}
