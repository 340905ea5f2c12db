/*
 * Tests of the comments dialog on the audio detail page: listing and posting, replies under the
 * right comment, likes, the copy/delete menu, paging by ten across a failed load, and the dialogs
 * coming back after the page is recreated. Helpers open the detail page, open the dialog, and find
 * a comment's row through the adapter's data, scrolling it into view first because a RecyclerView
 * holds views only for visible positions. Several dialogs stack, so each wait looks for a view id
 * only the wanted dialog has. What the server stored, read through held(), backs up what the
 * dialog shows.
 */
package com.tool.audio.mine

import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.mine.adapter.CommentsAdapter
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.SharedPreferencesTool
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

class CommentTest : AppTest() {

    /**
     * Kept so rotate() can recreate the same page that comments() opened; comments() must run
     * first.
     */
    private lateinit var detail: ActivityController<AppCompatActivity>

    /** The detail page of audio [id] with its comments dialog open. */
    private fun comments(id: Int): Pair<Activity, Dialog> {
        detail = start(
            Intent(RuntimeEnvironment.getApplication(), VideoContentReadActivity::class.java).putExtra("KEY_AUDIO_ID", id)
        )
        val page = detail.get()
        // A nonempty length shows the audio's info has loaded before the comments are opened.
        waitUntil("the audio's info") { page.findViewById<TextView>(R.id.maxPlayTime).text.isNotEmpty() }
        page.findViewById<View>(R.id.layout_comment).performClick()
        waitUntil("the comments dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvComments) != null }
        return page to ShadowDialog.getLatestDialog()
    }

    private fun list(dialog: Dialog) = dialog.findViewById<RecyclerView>(R.id.rvComments)

    /** The row of the comment [text], scrolled into view. */
    private fun row(list: RecyclerView, text: String): View {
        // indexOfFirst gives -1 for an unknown text, and the !! below then fails.
        val at = (list.adapter as CommentsAdapter).dataList.indexOfFirst { it.content == text }
        // Scrolls, then idles the looper so the row is laid out and findViewByPosition can return
        // it.
        list.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        return list.layoutManager!!.findViewByPosition(at)!!
    }

    private fun total(dialog: Dialog) = dialog.findViewById<TextView>(R.id.tvComments).text.toString()

    private fun post(dialog: Dialog, text: String) {
        dialog.findViewById<EditText>(R.id.etContent).setText(text)
        dialog.findViewById<View>(R.id.tvSend).performClick()
        // A post counts as done once its text shows in the list.
        waitUntil("the comment $text") { texts(list(dialog)).contains(text) }
    }

    /** Replies to the comment row holding [text] through the reply dialog. */
    private fun reply(dialog: Dialog, text: String, content: String) {
        // A tap on a row opens the reply dialog; the reply is done when that dialog closes.
        row(list(dialog), text).performClick()
        waitUntil("the reply dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mEtContent)?.isShown == true }
        val replyDialog = ShadowDialog.getLatestDialog()
        replyDialog.findViewById<EditText>(R.id.mEtContent).setText(content)
        replyDialog.findViewById<View>(R.id.tvSend).performClick()
        waitUntil("the reply $content") { !replyDialog.isShowing }
    }

    /** The menu a long press on the comment row holding [text] opens: its items. */
    private fun longPress(dialog: Dialog, text: String): RecyclerView {
        row(list(dialog), text).performLongClick()
        waitUntil("the comment menu") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rvMore)?.isShown == true }
        return ShadowDialog.getLatestDialog().findViewById(R.id.rvMore)
    }

    /** The detail page turned (made anew by the system); the dialog that then shows [view]. */
    private fun rotate(view: Int): Dialog {
        // recreate builds a new activity, and the dialogs that come back are new instances, so the
        // last showing one with the view is taken rather than one from before.
        detail.recreate()
        waitUntil("the dialog back") { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(view) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(view) != null }
    }

    /** The comments the server holds for [audio], newest first, each with its replies. */
    private fun held(audio: Int) =
        JsonParser.parseString(server.audioJson(audio)).asJsonObject["comments"].asJsonArray.map { it.asJsonObject }

    @Test
    fun commentsListAPostedCommentAndTheTotalGoesBackOnClose() {
        loginAs("13800000001")
        val (page, dialog) = comments(1)
        // Audio 1 has one comment, by 小鹿, with one folded reply.
        waitUntil("the comments") { texts(list(dialog)).containsAll(listOf("小鹿", "好安静的雨声", "展开1条回复")) }
        // The total counts comments and replies: one comment plus one reply gives "2".
        assertEquals("2", total(dialog))

        post(dialog, "下雨天最适合听")
        // The new comment makes 3 and goes to the top: its content is the second text of the first
        // row.
        assertEquals("3", total(dialog))
        assertEquals("下雨天最适合听", texts(list(dialog).getChildAt(0))[1])
        assertEquals("下雨天最适合听", held(1).first()["content"].asString)

        // Closing the dialog writes the new total back to the page's comment count.
        dialog.findViewById<View>(R.id.ivClose).performClick()
        assertEquals("3", page.findViewById<TextView>(R.id.tv_comment).text.toString())
    }

    @Test
    fun repliesStayUnderTheirCommentWhenTheListChanges() {
        loginAs("13800000002")
        val (_, dialog) = comments(1)
        waitUntil("the comments") { texts(list(dialog)).contains("展开1条回复") }
        row(list(dialog), "好安静的雨声").findViewById<View>(R.id.tvOpenComment).performClick()
        // Opened, the row shows its reply and the fold toggle.
        waitUntil("the replies") { texts(row(list(dialog), "好安静的雨声")).containsAll(listOf("谢谢喜欢", "收起")) }

        // The new comment takes the top position; the reply must not move to the row now at its
        // old place.
        post(dialog, "新的评论")
        assertFalse(texts(row(list(dialog), "新的评论")).contains("谢谢喜欢"))
        assertTrue(texts(row(list(dialog), "好安静的雨声")).contains("谢谢喜欢"))

        reply(dialog, "新的评论", "回复新评论")
        reply(dialog, "好安静的雨声", "再说一句")
        // Filtering to known contents ignores names and times; the new comment's row shows only
        // its own reply.
        assertEquals(listOf("新的评论", "回复新评论"),
            texts(row(list(dialog), "新的评论")).filter { it in listOf("新的评论", "回复新评论", "再说一句", "谢谢喜欢") })
        assertTrue(texts(row(list(dialog), "好安静的雨声")).containsAll(listOf("谢谢喜欢", "再说一句")))
        assertEquals(listOf("谢谢喜欢", "再说一句"),
            held(1).single { it["id"].asInt == 1 }["replies"].asJsonArray.map { it.asJsonObject["content"].asString })
        // 2 before, plus one comment and two replies, gives 5.
        assertEquals("5", total(dialog))

        row(list(dialog), "好安静的雨声").findViewById<View>(R.id.tvOpenComment).performClick()
        waitUntil("the replies folded") { !texts(list(dialog)).contains("谢谢喜欢") }
        // Folded, the toggle counts both replies.
        assertTrue(texts(row(list(dialog), "好安静的雨声")).contains("展开2条回复"))
    }

    @Test
    fun aCommentIsLikedCopiedAndOnlyTheOwnOneDeleted() {
        loginAs("13800000002") // 阿声 likes 小鹿's comment 1
        val (_, dialog) = comments(1)
        waitUntil("the comments") { texts(list(dialog)).contains("好安静的雨声") }
        // Looked up fresh on each call, since rows may be rebound between checks.
        val likes = { row(list(dialog), "好安静的雨声").findViewById<TextView>(R.id.tvLikeNum) }
        assertEquals("1", likes().text.toString())
        row(list(dialog), "好安静的雨声").findViewById<View>(R.id.ivLike).performClick()
        // The like count is hidden when it is zero.
        waitUntil("the like undone") { !likes().isShown }
        // Audio 1 holds one comment, and no one likes it after the undo.
        assertEquals(0, held(1).single()["liked_by"].asJsonArray.size())
        row(list(dialog), "好安静的雨声").findViewById<View>(R.id.ivLike).performClick()
        waitUntil("the like again") { likes().isShown && likes().text.toString() == "1" }

        val menu = longPress(dialog, "好安静的雨声")
        // Another user's comment offers only copy.
        assertEquals(listOf("复制"), texts(menu))
        menu.getChildAt(0).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copy puts the comment text on the app's clipboard.
        assertEquals("好安静的雨声", clipboard.primaryClip!!.getItemAt(0).text.toString())

        post(dialog, "我自己的评论")
        val own = longPress(dialog, "我自己的评论")
        // Only the user's own comment also offers delete, as the second item.
        assertEquals(listOf("复制", "删除"), texts(own))
        own.getChildAt(1).performClick()
        waitUntil("the comment deleted") { !texts(list(dialog)).contains("我自己的评论") }
        assertEquals(listOf("好安静的雨声"), held(1).map { it["content"].asString })
        // Back to one comment and one reply, so "2".
        assertEquals("2", total(dialog))
    }

    @Test
    fun commentsPageByTenAndPostingNeedsALogin() {
        // As a guest, on audio 5, which has one comment.
        val (page, guest) = comments(5)
        waitUntil("the comments") { texts(list(guest)).contains("十年后再听一遍") }
        guest.findViewById<EditText>(R.id.etContent).setText("路过")
        // Sending as a guest opens the login page and stores nothing.
        guest.findViewById<View>(R.id.tvSend).performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(page).nextStartedActivity.component!!.className)
        assertEquals(1, held(5).size)

        loginAs("13800000001")
        // Ten comments more make 11, so the first page shows 10.
        for (n in 1..10) api("/api/v1/audio/add_comments", """{"audio_id":5,"content":"第${n}条"}""")
        val (_, dialog) = comments(5)
        waitUntil("the first page") { total(dialog) == "11" && list(dialog).adapter!!.itemCount == 10 }
        val more = dialog.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val port = URI(server.baseUrl()).port
        // The port is kept so the server restarts where the app's base URL points.
        server.stop() // the network drops while the second page loads
        try {
            more.autoLoadMore()
            waitUntil("the failed load ends") {
                // Each poll advances the looper 100 ms so delayed work runs until the failed load
                // is back to the idle state.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                more.state == RefreshState.None
            }
        } finally {
            server.start(port)
        }
        // After the network returns, the retry loads the eleventh comment.
        more.autoLoadMore()
        waitUntil("the second page") { list(dialog).adapter!!.itemCount == 11 }
    }

    @Test
    fun theCommentDialogsComeBackWithTheirContentAfterTheScreenTurns() {
        loginAs("13800000002")
        val (_, first) = comments(1)
        waitUntil("the comments") { texts(list(first)).contains("好安静的雨声") }
        // The comments dialog comes back with the same list and total.
        val dialog = rotate(R.id.rvComments)
        waitUntil("the comments again") { texts(list(dialog)).containsAll(listOf("小鹿", "好安静的雨声", "展开1条回复")) }
        assertEquals("2", total(dialog))

        row(list(dialog), "好安静的雨声").performClick()
        waitUntil("the reply dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.mEtContent)?.isShown == true }
        val reply = rotate(R.id.mEtContent)
        // The reply dialog comes back still addressed to the comment's author.
        assertEquals("回复小鹿", reply.findViewById<EditText>(R.id.mEtContent).hint.toString())
        reply.findViewById<EditText>(R.id.mEtContent).setText("转过来再说")
        reply.findViewById<View>(R.id.tvSend).performClick()
        waitUntil("the reply sent") { !reply.isShowing }
        // The reply sent after recreation is stored after the existing one.
        assertEquals(listOf("谢谢喜欢", "转过来再说"),
            held(1).single()["replies"].asJsonArray.map { it.asJsonObject["content"].asString })

        // With the reply dialog closed, the comments dialog under it is the last showing one
        // holding rvComments.
        val under = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.rvComments) != null }
        waitUntil("the comments under it") { texts(list(under)).contains("好安静的雨声") }
        longPress(under, "好安静的雨声")
        // The menu comes back after recreation with only copy for another user's comment.
        assertEquals(listOf("复制"), texts(rotate(R.id.rvMore).findViewById(R.id.rvMore)))
    }
}
