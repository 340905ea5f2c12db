/*
 * Robolectric tests of the main screen shell: switching the two bottom-bar tabs, the double-back
 * exit, and the privacy consent dialog. Each test drives the activity through view clicks and key
 * events, then advances the main looper so fragment transactions and dialog dismissals finish
 * before the assertions. Consent is a boolean preference under "USER_AGREEMENT". Tests about the
 * home screen set it before launching, while the dialog tests launch without it so the dialog is
 * among the fragments. A process kill is checked through ShadowProcess, whose record of kills is
 * cleared first so only kills made in that test count.
 */
package com.tool.audio.home

import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.common.widget.dialog.AppPrivateDialog
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.tools.SharedPreferencesTool
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** ui.Main: the bottom bar, back to exit, and the first-launch privacy consent. */
class ShellTest : AppTest() {

    /**
     * Advances the main looper's clock by ms and runs every task due by then; 100 ms is given
     * after each click so hide/show transactions and dialog dismissals have run.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Stores consent as given, so a later launch has no consent dialog over the screen under test.
     */
    private fun agreed() = SharedPreferencesTool.putSharedPreferences("USER_AGREEMENT", true)

    /**
     * Defaults to false, so a store that never got the flag reads as not agreed.
     */
    private fun agreement() = SharedPreferencesTool.getSharedPreferencesBoolean("USER_AGREEMENT", false)

    @Test
    fun bottomBarSwitchesBetweenHomeAndMy() {
        agreed()
        val main = launch().get()
        // The manager holds several fragments, so home is picked by type; the same instance is
        // kept to check its hidden state after each switch.
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }
        // Waits for a recommend card title, so the home content is loaded before its absence on
        // the My tab is checked.
        waitUntil("recommend cards") { texts(home.requireView()).contains("晚安故事：小星星") }

        // Home is hidden, not removed: the very same fragment instance turns visible again after
        // the switch back below.
        main.findViewById<View>(R.id.btn_my).performClick()
        idle(100)
        assertTrue(home.isHidden)
        assertTrue(MyFragment.sMyFragment.isVisible)
        assertTrue(texts(main.window.decorView).contains("您还未登录，请先登录"))
        assertFalse(texts(main.window.decorView).contains("晚安故事：小星星"))

        main.findViewById<View>(R.id.btn_main).performClick()
        idle(100)
        assertTrue(home.isVisible)
        assertTrue(MyFragment.sMyFragment.isHidden)
        assertTrue(texts(main.window.decorView).contains("晚安故事：小星星"))
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        agreed()
        // Clears kills recorded so far, so wasKilled at the end reflects only this test's exit.
        ShadowProcess.clearKilledProcesses()
        val main = launch().get()
        // Only the down event is sent, and the exit logic reacts to it alone.
        fun back() = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // Baseline count, so the check below counts just the toasts of these presses.
        val toasts = ShadowToast.shownToastCount()

        // The first press shows the hint toast and opens the two-second window.
        back()
        assertEquals("再按一次返回键退出！", ShadowToast.getTextOfLatestToast())
        // 2100 ms passes the two-second window with a 100 ms margin, so the next press counts as a
        // first press again.
        Thread.sleep(2100) // the app reads the wall clock
        back() // too late: only the hint again
        // One hint per press: two presses, two toasts, and the activity still runs.
        assertEquals(toasts + 2, ShadowToast.shownToastCount())
        assertFalse(main.isFinishing)
        // This press comes within two seconds of the previous one, so the activity finishes and
        // the process is killed.
        back()
        assertTrue(main.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun privacyConsentShowsUntilAgreedThenStaysClosed() {
        val first = launch().get()
        // single() fails if the consent dialog is absent or shown twice; dialog is the Dialog held
        // by that DialogFragment.
        val dialog = first.supportFragmentManager.fragments.filterIsInstance<AppPrivateDialog>().single().dialog!!
        assertTrue(dialog.isShowing)
        // Down and up are both sent, as a full back press, so the dialog cannot ignore it for
        // lacking the up event.
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle(100)
        assertTrue(dialog.isShowing) // back does not close it
        assertFalse(agreement())

        // Agreeing both closes the dialog and writes the flag read by agreement().
        dialog.findViewById<View>(R.id.btn_app_private_agree).performClick()
        idle(100)
        assertFalse(dialog.isShowing)
        assertTrue(agreement())

        newFragments() // a new process: the prefs stay
        val next = launch().get()
        assertTrue(next.supportFragmentManager.fragments.none { it is AppPrivateDialog })
    }

    @Test
    fun privacyLinksOpenTheirPagesAndExitEndsTheApp() {
        // Clears earlier recorded kills so the exit button's kill is the one checked.
        ShadowProcess.clearKilledProcesses()
        val main = launch().get()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AppPrivateDialog>().single().dialog!!
        val desc = dialog.findViewById<TextView>(R.id.tv_app_private_desc)
        val text = desc.text as Spanned
        // getSpans does not promise text order, so the spans are sorted by start to match the
        // order the links appear in.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        assertEquals(listOf("【用户协议】", "【隐私协议】"),
            links.map { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() })

        // Each click starts a page; nextStartedActivity takes that intent off the shadow's queue,
        // so the second link reads its own intent. Each page yields its first visible text (its
        // title) and the URL its WebView last loaded.
        val pages = links.map { link ->
            link.onClick(desc)
            val intent = shadowOf(main).nextStartedActivity
            val page = start(intent).get()
            texts(page.window.decorView).first() to shadowOf(page.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        }
        assertEquals(listOf("用户协议" to "http://docs.example/editor/h5/userLogin.html",
            "隐私协议" to "http://docs.example/editor/h5/private.html"), pages)
        // Opening both linked pages leaves the consent dialog still up.
        assertTrue(dialog.isShowing)

        // The exit button both finishes the activity and kills the process.
        dialog.findViewById<View>(R.id.btn_app_private_exit).performClick()
        idle(100)
        assertTrue(main.isFinishing)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
