/*
 * Drives the quiz screens under Robolectric against the test server from AppTest: the bank list,
 * answering, the result screen with saving and sharing, and the history pager. The takeQuiz helper
 * starts the answer screen, taps options once the questions have loaded and returns the intent the
 * finished quiz started, so several tests use it to put records on the server before opening
 * another screen. Scores are checked through quizRecords, which slices the logged-in user's JSON
 * on the server, and through the result intent's cover and share URL. ShadowPicturesStore is
 * installed only for the result test, so that saving into the pictures store works there.
 */
package com.tool.audio.home

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.home.ui.AnswerQuestionsActivity
import com.tool.audio.home.ui.QuestionListActivity
import com.tool.audio.home.ui.TestRecordActivity
import com.tool.audio.home.ui.TestResultActivity
import com.tool.audio.mine.ui.LoginActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/**
 * The phone's pictures store: SDK 35 reads the file with ImageDecoder, which Robolectric's legacy graphics cannot
 * open from a file; this reads it as SDK 28 did and hands the bitmap to the store.
 */
@Implements(MediaStore.Images.Media::class)
class ShadowPicturesStore {
    /**
     * The shadow replaces only the overload that takes a file path. It decodes the file with
     * BitmapFactory and calls the Bitmap overload, which this class does not shadow, so the call
     * does not come back here. BitmapFactory.decodeFile returns null for a file it cannot read,
     * and that null is passed on as it is.
     */
    companion object {
        @JvmStatic
        @Implementation
        fun insertImage(cr: ContentResolver, imagePath: String, name: String?, description: String?): String? =
            MediaStore.Images.Media.insertImage(cr, BitmapFactory.decodeFile(imagePath), name, description)
    }
}

class QuizTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Maps a 0-based tap index to an option view: 0 is ivOptions1 and 3 is ivOptions4. An index
     * above 3 throws before any tap is made.
     */
    private val options = intArrayOf(R.id.ivOptions1, R.id.ivOptions2, R.id.ivOptions3, R.id.ivOptions4)

    /** Answers bank [bankId] by tapping the options [taps] (0-based); returns the result screen it opens. */
    private fun takeQuiz(bankId: Int, title: String, vararg taps: Int): Intent {
        // BANK_ID and TITLE are the extras the list screen puts on the intent it starts, as the
        // first test checks.
        val quiz = start(Intent(app, AnswerQuestionsActivity::class.java).putExtra("BANK_ID", bankId).putExtra("TITLE", title)).get()
        // The options are filled only after the questions load, so a tap made before the counter
        // has text would answer nothing.
        waitUntil("the questions") { quiz.findViewById<TextView>(R.id.tvQuestionNum).text.isNotEmpty() }
        // Each tap answers the current question and moves on; the tap on the last question ends
        // the quiz.
        taps.forEach { quiz.tap(options[it]) }
        // The screen finishes once the result is in; until then no result intent has been started.
        waitUntil("the result") { quiz.isFinishing }
        // Robolectric's nextStartedActivity removes the intent it returns, so a second call would
        // not see it again.
        return shadowOf(quiz).nextStartedActivity
    }

    /** Taps the view [id] and lets the screen lay out again. */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Cuts the user's JSON to the text from just after "quiz_records" up to the first ']', for
     * example ':[{"total_score":6}' for one record; the tests then match or count total_score in
     * that text. If the key is absent, substringAfter returns the whole JSON.
     */
    private fun quizRecords(phone: String) = server.userJson(server.userIdOf(phone))
        .substringAfter("\"quiz_records\"").substringBefore("]")

    @Test
    fun quizListShowsTheBanksAndOpensAQuizAndTheHistory() {
        loginAs("13800000001")
        // One finished quiz on bank 1 makes its row read as tested with a count of one, while bank
        // 2 stays untested.
        takeQuiz(1, "测一测你的情绪颜色", 0, 0, 0)
        val list = start(Intent(app, QuestionListActivity::class.java)).get()
        val rv = list.findViewById<RecyclerView>(R.id.rvQuestion)
        // Asking for position 1 waits until both rows are bound, since the adapter is filled only
        // after the banks load.
        waitUntil("the banks") { rv.findViewHolderForAdapterPosition(1) != null }
        val rows = (0..1).map { i ->
            val row = rv.findViewHolderForAdapterPosition(i)!!.itemView
            listOf(R.id.tvTitle, R.id.tvTestStatus, R.id.tvTestNum).map { row.findViewById<TextView>(it).text.toString() }
        }
        assertEquals(listOf(listOf("测一测你的情绪颜色", "已测过", "1人已测过"), listOf("你是哪种声音", "未测过", "0人已测过")), rows)

        // Tapping the second row starts the answer screen for bank 2 with its title.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val quiz = shadowOf(list).nextStartedActivity
        assertEquals(AnswerQuestionsActivity::class.java.name, quiz.component!!.className)
        // With the default 0, a missing BANK_ID fails the check instead of matching.
        assertEquals(2, quiz.getIntExtra("BANK_ID", 0))
        assertEquals("你是哪种声音", quiz.getStringExtra("TITLE"))

        // The operation icon on the list opens the test history.
        list.tap(R.id.ivOperation)
        assertEquals(TestRecordActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
    }

    @Test
    fun quizListAsksAGuestToLogInFirst() {
        val list = start(Intent(app, QuestionListActivity::class.java)).get()
        val rv = list.findViewById<RecyclerView>(R.id.rvQuestion)
        waitUntil("the banks") { rv.findViewHolderForAdapterPosition(0) != null }
        // A guest who taps a bank is sent to login.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        // The check above already took the login intent off the queue, so null here means the quiz
        // screen was not started as well.
        assertEquals(null, shadowOf(list).nextStartedActivity)
    }

    @Test
    fun answeringAQuizShowsTheResultTheServerComputesFromTheTotal() {
        loginAs("13800000001")
        val quiz = start(Intent(app, AnswerQuestionsActivity::class.java).putExtra("BANK_ID", 1).putExtra("TITLE", "测一测你的情绪颜色")).get()
        val root = quiz.findViewById<View>(android.R.id.content)
        // The counter "1 / 3" means bank 1 has three questions.
        waitUntil("the first question") { texts(root).contains("1 / 3") }
        // The first question has no step-back label; it appears from the second question on.
        assertEquals(listOf("测一测你的情绪颜色", "1 / 3", "周末你更想去哪里？", "海边", "山里", "咖啡馆", "家里"), texts(root))

        // Each option scores its 1-based position, so the taps in this test add up as their
        // trailing comments show.
        quiz.tap(R.id.ivOptions4)  // 4
        assertEquals(listOf("测一测你的情绪颜色", "2 / 3", "听到雨声时你会？", "睡觉", "听歌", "发呆", "出门淋雨", "上一题"), texts(root))
        // The step back returns to question 1 and drops its answer, so the 1 tapped next replaces
        // it and the total comes to 1 + 2 + 3 = 6.
        quiz.tap(R.id.tvOperation)  // takes the 4 off
        assertTrue(texts(root).contains("1 / 3"))
        quiz.tap(R.id.ivOptions1)  // 1
        quiz.tap(R.id.ivOptions2)  // 2
        quiz.tap(R.id.ivOptions3)  // 3: total 6
        waitUntil("the result") { quiz.isFinishing }

        // The server stores that total in the user's records.
        assertTrue(quizRecords("13800000001").contains("\"total_score\":6"))
        val result = shadowOf(quiz).nextStartedActivity
        assertEquals(TestResultActivity::class.java.name, result.component!!.className)
        // The cover is a file URL under /files/seed/, chosen by the server from the total.
        assertTrue(result.getStringExtra("COVER")!!.endsWith("/files/seed/result2.png"))  // 6..9
        assertTrue(result.getStringExtra("URL")!!.endsWith("/share/result/1"))
        assertEquals("测一测你的情绪颜色", result.getStringExtra("TITLE"))
    }

    @Test
    fun optionsFollowEachQuestionAndTheFirstQuestionHasNoStepBack() {
        loginAs("13800000002")
        val quiz = start(Intent(app, AnswerQuestionsActivity::class.java).putExtra("BANK_ID", 2).putExtra("TITLE", "你是哪种声音")).get()
        val root = quiz.findViewById<View>(android.R.id.content)
        // Bank 2 has two questions.
        waitUntil("the first question") { texts(root).contains("1 / 2") }
        assertEquals(listOf("你是哪种声音", "1 / 2", "说话时你的语速？", "很慢", "适中", "很快"), texts(root))
        // The first question has three options, so the fourth option view is hidden.
        assertFalse(quiz.findViewById<View>(R.id.ivOptions4).isShown)

        // The third option scores 3 and moves on to question 2.
        quiz.tap(R.id.ivOptions3)  // 3
        // a four-option question after a three-option one shows its fourth option
        assertEquals(listOf("你是哪种声音", "2 / 2", "你喜欢唱歌吗？", "不喜欢", "偶尔", "天天唱", "边走边唱", "上一题"), texts(root))
        // The step back leaves question 2 and shows question 1 again.
        quiz.tap(R.id.tvOperation)
        assertEquals(listOf("你是哪种声音", "1 / 2", "说话时你的语速？", "很慢", "适中", "很快"), texts(root))
        // a step back from the first question stays there
        quiz.tap(R.id.tvOperation)
        // A second step back on the first question changes nothing.
        assertTrue(texts(root).contains("1 / 2"))

        // The 3 answered earlier is replaced by 1, so with 4 on the second question the total is 1
        // + 4 = 5.
        quiz.tap(R.id.ivOptions1)  // 1
        quiz.tap(R.id.ivOptions4)  // 4: total 5
        // Had this extra 4 been added in, a record would read 9 instead.
        quiz.tap(R.id.ivOptions4)  // again, before the result is in: still 5
        waitUntil("the result") { quiz.isFinishing }
        // Splitting on total_score gives three pieces when the key appears twice, so this waits
        // for two records.
        waitUntil("both answers on the server") { quizRecords("13800000002").split("total_score").size == 3 }
        // Counting matches for a total of 5 gives 2, so neither record took in the extra tap.
        assertEquals(2, quizRecords("13800000002").split("\"total_score\":5").size - 1)
        // A total of 5 gives the result5 cover.
        assertTrue(shadowOf(quiz).nextStartedActivity.getStringExtra("COVER")!!.endsWith("/files/seed/result5.png"))
    }

    @Test
    @Config(shadows = [ShadowPicturesStore::class])
    fun resultScreenShowsTheResultSavesItAndSharesItToWeChat() {
        loginAs("13800000001")
        // Tap index 3 is ivOptions4, which scores 4 on each of the three questions.
        val result = start(takeQuiz(1, "测一测你的情绪颜色", 3, 3, 3)).get()  // 12: result3
        // The image loads only after the screen opens, so a save right away has no bitmap and
        // shows the failure toast.
        result.tap(R.id.ivDownload)  // before the image is in: nothing to save
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast())
        val image = result.findViewById<ImageView>(R.id.ivResult)
        // The ImageView holds a BitmapDrawable only once the cover has loaded.
        waitUntil("the result image") { image.drawable is BitmapDrawable }
        assertEquals("测一测你的情绪颜色", result.findViewById<TextView>(R.id.tvTitle2).text.toString())

        // save: into Download/LS and the pictures store
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()  // the phone has it
        // Robolectric's external storage starts without a Downloads folder, which is why the
        // folder is made just above.
        result.tap(R.id.ivDownload)
        assertEquals("图片已保存成功", ShadowToast.getTextOfLatestToast())
        // listFiles returns null when the LS folder does not exist, and the !! then fails the
        // test.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "LS").listFiles()!!
        // single() also proves that exactly one file was written: xindu, then fourteen digits,
        // then .JPEG.
        assertTrue(saved.single().name.matches(Regex("xindu\\d{14}\\.JPEG")) && saved.single().length() > 0)
        // ShadowPicturesStore is what lets this insert into the external images URI go through.
        assertTrue(shadowOf(result.contentResolver).insertStatements.any { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI })

        // share: the WeChat SDK is asked to send the result page to a friend, then to Moments
        val sent = mutableListOf<BaseReq>()
        // weChatSdk collects every request the app sends into sent.
        weChatSdk(sent)
        result.tap(R.id.ivWx)
        waitUntil("the share to a friend") { sent.size == 1 }
        result.tap(R.id.ivWxMoments)
        waitUntil("the share to Moments") { sent.size == 2 }
        // Destructuring takes the first two requests; a request of any other type fails the cast.
        val (friend, moments) = sent.map { it as SendMessageToWX.Req }
        // The friend share uses the session scene and the Moments share uses the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene)
        assertEquals("心毒", friend.message.title)
        assertEquals("测一测你的情绪颜色", friend.message.description)
        assertTrue((friend.message.mediaObject as WXWebpageObject).webpageUrl.endsWith("/share/result/1"))
    }

    @Test
    fun historyShowsPastResultsAsAPager() {
        loginAs("13800000001")
        // Bank 1 is taken first and bank 2 second, so the history holds two records.
        takeQuiz(1, "测一测你的情绪颜色", 0, 0, 0)
        takeQuiz(2, "你是哪种声音", 0, 0)
        val history = start(Intent(app, TestRecordActivity::class.java)).get()
        val root = history.findViewById<View>(android.R.id.content)
        waitUntil("the records") { texts(root).contains("1 / 2") }
        // Page 1 shows bank 2, the record taken last.
        assertEquals(listOf("测试记录", "你是哪种声音", "1 / 2"), texts(root))

        // The records sit in a paging RecyclerView; scrolling to position 1 brings up the second
        // page and updates the counter.
        history.findViewById<RecyclerView>(R.id.rvTestResult).smoothScrollToPosition(1)
        waitUntil("the second page") { texts(root).contains("2 / 2") }
        assertEquals(listOf("测试记录", "测一测你的情绪颜色", "2 / 2"), texts(root))
    }

    @Test
    fun historyWithoutResultsShowsTheEmptyView() {
        // This user has no quiz records.
        loginAs("13800000003")
        val history = start(Intent(app, TestRecordActivity::class.java)).get()
        val root = history.findViewById<View>(android.R.id.content)
        waitUntil("the empty view") { texts(root).contains("暂无内容") }
        // With no records, the page counter is hidden.
        assertFalse(history.findViewById<View>(R.id.tvPage).isShown)
    }
}
