/*
 * Checks the message list screen, which shows other users' actions on the logged-in user's audios,
 * together with its paging and empty view. Each test creates comments or collects through api
 * calls made with other users' tokens. It then logs in as the audios' owner and opens the screen
 * through open(). Rows are read as texts from the RecyclerView.
 */
package com.tool.audio.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.AppTest
import com.tool.audio.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "h2400dp")
class MessageListTest : AppTest() {

    /** Started by its manifest entry, the screen lists what others did to the user's audios. */
    @Test
    fun messagesListWhatOthersDid() {
        // 夜听 collects audio 3 and 小鹿 comments on audio 1. Both audios belong to the user who logs
        // in next.
        api("/api/v1/audio/collect", """{"audio_id":3,"s_type":1}""", tokenOf("13800000003"))
        api("/api/v1/audio/add_comments", """{"audio_id":1,"content":"好听"}""", tokenOf("13800000001"))
        loginAs("13800000002")
        val screen = open()
        val rows = screen.findViewById<RecyclerView>(R.id.rvMsg)
        waitUntil("the messages") { rows.adapter!!.itemCount == 2 }
        assertEquals("消息", screen.findViewById<TextView>(R.id.tvTitle).text)
        val shown = texts(rows)
        // Timestamps are filtered out by pattern and only counted, so the check does not depend on
        // the clock. The later comment is listed above the earlier collect.
        assertEquals(listOf("小鹿", "评论了你的动态", "雨夜的旋律", "夜听", "赞了你的动态", "城市夜归人"),
            shown.filter { !it.matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d""")) })
        assertEquals(2, shown.count { it.matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d""")) })
    }

    /** Ten a page: more pages append, an empty page keeps the list, a refresh reloads page one; none: the empty view. */
    @Test
    fun messagesPageAndEmpty() {
        // This user has no messages, so only the empty view's text shows.
        loginAs("13800000003")
        val none = open().findViewById<View>(R.id.includeData)
        waitUntil("the empty view") { texts(none) == listOf("暂无内容") }

        val deer = tokenOf("13800000001")
        // Twelve comments give the owner twelve messages: 10 on page one and 2 on page two. A
        // third load then brings nothing and leaves the 12 in place.
        repeat(12) { api("/api/v1/audio/add_comments", """{"audio_id":1,"content":"第${it + 1}条"}""", deer) }
        loginAs("13800000002")
        val screen = open()
        val rows = screen.findViewById<RecyclerView>(R.id.rvMsg)
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitUntil("the first page") { rows.adapter!!.itemCount == 10 }
        refresh.autoLoadMore()
        waitUntil("the second page") { rows.adapter!!.itemCount == 12 }
        refresh.autoLoadMore()
        waitUntil("the end") { !refresh.isLoading }
        assertEquals(12, rows.adapter!!.itemCount)
        assertTrue(rows.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the footer settles
        refresh.autoRefresh()
        waitUntil("page one again") { rows.adapter!!.itemCount == 10 }
    }

    /** The host starts the screen by its manifest entry (nothing in the app opens it). */
    private fun open(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setClassName(app, "com.tool.audio.home.ui.MessageListActivity")
        assertNotNull(intent.resolveActivity(app.packageManager))
        return start(intent).get()
    }
}
