/*
 * Tests the path from recording to a published audio, along with the cover picker and the topic
 * chooser that the upload screen relies on. Started screens are never run automatically. Each
 * helper reads the intent the screen asked for from its shadow, builds or gets the answer, and
 * passes it back through receiveResult. After publishing, the server's JSON for the user and the
 * audio is checked, and the stored cover and audio are fetched and compared byte for byte. The
 * last two tests cover the refusal messages and the topic list on their own.
 */
package com.tool.audio.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.audio.AudioRecorderButton
import com.tool.audio.home.ui.ChooseTopicActivity
import com.tool.audio.home.ui.UploadAudioActivity
import com.tool.audio.mine.adapter.DynamicAdapter
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.tools.SharedPreferencesTool
import java.io.File
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PublishTest : AppTest() {

    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** What the microphone hears, and the photo in the phone's gallery. */
    private val voice = ByteArray(4096) { (it * 7).toByte() }
    /**
     * Both arrays are later compared with what the server serves for the published audio.
     */
    private val photo = File("stubs/backend/seed/cover1.png").readBytes()

    /**
     * Clicks, then drains the main looper so work posted by the click runs before the next
     * assertion.
     */
    private fun tap(v: View) {
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Blocking HTTP read of the whole body.
     */
    private fun served(url: String): ByteArray = URL(url).readBytes()

    private fun works(userId: Int): List<Int> =
        JsonParser.parseString(server.userJson(userId)).asJsonObject["works"].asJsonArray.map { it.asInt }

    /** Picks the gallery's photo through PictureSelector, as the screen asks for it ([compressed]: as the picker's copy). */
    private fun pickCover(upload: Activity, compressed: Boolean = true) {
        tap(upload.findViewById(R.id.iv_img))
        val pick = shadowOf(upload).nextStartedActivityForResult
        // The request code the upload screen uses to launch the picker.
        assertEquals(188, pick.requestCode)
        val file = File(app.cacheDir, "photo.png").apply { writeBytes(photo) }
        // With compressed false the media has only path and realPath, so the upload screen must
        // send the original photo.
        val media = LocalMedia().apply { path = file.path; realPath = file.path; if (compressed) { compressPath = file.path; isCompressed = true } }
        // putIntentResult packs the media list the way PictureSelector returns it to the caller.
        shadowOf(upload).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        waitUntil("the cover shown") { upload.findViewById<ImageView>(R.id.iv_img).drawable != null }
    }

    /** Opens the topic list from [upload], taps [name], and hands the answer back. */
    private fun chooseTopic(upload: Activity, name: String) {
        tap(upload.findViewById(R.id.layout_choose_topic_name))
        val ask = shadowOf(upload).nextStartedActivityForResult
        assertEquals(ChooseTopicActivity.KEY_REQUEST_RESULT_CODE, ask.requestCode)
        // The topic screen is started from the very intent the upload screen asked for, so it gets
        // the same extras.
        val choose = start(ask.intent).get()
        val list = choose.findViewById<RecyclerView>(R.id.rvTopic)
        waitUntil("the topics") { texts(list).contains(name) }
        // Only laid-out children are searched, so the name must be on screen.
        tap((0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) })
        assertTrue(choose.isFinishing)
        shadowOf(upload).receiveResult(ask.intent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
    }

    /** A new user's first piece: record, cover, topic, title and text, Publish; the server holds it in review, My page shows it. */
    @Test
    fun recordedPieceIsPublishedWithCoverAndTopic() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        loginAs("13900000009") // a new user, no works yet
        // The logged-in user's id, used to read that user's works from the server.
        val user = SharedPreferencesTool.getSharedPreferencesInt("USER_ID", 0)
        val main = launch().get()
        tap(main.findViewById(R.id.btn_my))
        waitUntil("no works") { texts(MyFragment.sMyFragment.requireView()).contains("暂无内容") }
        tap(main.findViewById(R.id.btn_recor))
        val rec = start(shadowOf(main).nextStartedActivity).get()
        val button = rec.findViewById<AudioRecorderButton>(R.id.btn_recorder)
        tap(button)
        // Once recording starts the recorder has a file path. The test writes known bytes into it,
        // so the upload can be compared later.
        waitUntil("the recorder running") { button.mAudioManager.currentFilePath != null }
        File(button.mAudioManager.currentFilePath!!).writeBytes(voice)
        waitUntil("5 s recorded") { rec.findViewById<TextView>(R.id.lab_recor_time).text == "00:00:05" }
        tap(button)
        tap(rec.findViewById(R.id.btn_finish))
        tap(rec.findViewById(R.id.btn_upload))
        var next: Intent? = null
        // Reading nextStartedActivity removes the intent from the queue, so it is polled until the
        // publish screen's intent appears.
        waitUntil("the publish screen") { next = shadowOf(rec).nextStartedActivity; next != null }

        val upload = start(next!!).get()
        pickCover(upload)
        chooseTopic(upload, "深夜电台")
        assertEquals("深夜电台", upload.findViewById<TextView>(R.id.tvTopicName).text.toString())
        upload.findViewById<EditText>(R.id.edit_title).setText("楼下的雨")
        upload.findViewById<EditText>(R.id.edit_content).setText("雨落在铁皮棚上。")
        // The counter shows the text's length: 雨落在铁皮棚上。 is 8 characters, the full stop included.
        assertEquals("8", upload.findViewById<TextView>(R.id.tv_number).text.toString())
        tap(upload.findViewById(R.id.btnPublish))
        waitUntil("the publish") { upload.isFinishing }
        // Publishing also finishes the record screen that opened the upload screen.
        assertTrue(rec.isFinishing)

        // The new user's works list holds exactly this one audio.
        val id = works(user).single()
        val piece = JsonParser.parseString(server.audioJson(id)).asJsonObject
        assertEquals("楼下的雨", piece["title"].asString)
        assertEquals("雨落在铁皮棚上。", piece["introduction"].asString)
        assertEquals(1, piece["topic_id"].asInt)
        assertEquals(0, piece["status"].asInt)  // in review
        // Cover and audio are stored in different upload folders and served back unchanged.
        assertTrue(piece["cover"].asString.contains("/files/upload/2/"))
        assertArrayEquals(photo, served(piece["cover"].asString))
        assertTrue(piece["audio_path"].asString.contains("/files/upload/3/"))
        assertArrayEquals(voice, served(piece["audio_path"].asString))

        tap(main.findViewById(R.id.btn_my))
        waitUntil("the piece among the works") {
            texts(MyFragment.sMyFragment.requireView()).containsAll(listOf("雨落在铁皮棚上。", "审核中")) &&
                !MyFragment.sMyFragment.requireView().findViewById<View>(R.id.includeData).isShown
        }
    }

    /** A user who has loaded a second page of works publishes: My page lists the first page again, then each work once. */
    @Test
    fun publishAfterASecondPageListsEachWorkOnce() {
        loginAs("13900000010")
        // Eleven saved works give My page 10 on page one and 1 on page two.
        for (n in 1..11) api("/api/v1/audio/save", """{"audio_path":"files/seed/voice1.wav","title":"旧作$n","introduction":"旧作$n"}""")
        val main = launch().get()
        tap(main.findViewById(R.id.btn_my))
        val page = MyFragment.sMyFragment.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        fun titles() = (list.adapter as DynamicAdapter).dataList.map { it.title }
        waitUntil("the first page") { list.adapter?.itemCount == 10 }
        refresh.autoLoadMore()
        waitUntil("the second page") { titles().size == 11 }

        val upload = start(Intent(app, UploadAudioActivity::class.java).putExtra("FILE_PATH", "files/seed/voice1.wav")).get()
        pickCover(upload, compressed = false) // the picker could not compress it: the photo itself goes up
        chooseTopic(upload, "城市声音")
        upload.findViewById<EditText>(R.id.edit_title).setText("第十二段")
        upload.findViewById<EditText>(R.id.edit_content).setText("地铁进站。")
        tap(upload.findViewById(R.id.btnPublish))
        // After publishing, the list reloads page one with the new work first, dropping the loaded
        // second page. Loading more then yields 12 with no duplicates.
        waitUntil("the first page again") { titles().size == 10 && titles()[0] == "第十二段" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the footer settles
        refresh.autoLoadMore()
        waitUntil("all twelve") { titles().size == 12 }
        // Newest first: the new work, then the old works from 11 down to 1.
        assertEquals(listOf("第十二段") + (11 downTo 1).map { "旧作$it" }, titles())
    }

    /** Publish names the first missing part (cover, title, text, topic) and sends nothing until all are there. */
    @Test
    fun publishRefusesWhileAPartIsMissing() {
        loginAs("13800000002")
        val before = works(2)
        val upload = start(Intent(app, UploadAudioActivity::class.java).putExtra("FILE_PATH", "files/seed/voice1.wav")).get()
        val publish = upload.findViewById<View>(R.id.btnPublish)
        // Each tap raises the toast for the first missing part, so the parts are filled in the
        // order the checks run.
        tap(publish)
        assertEquals("请选择音频封面", ShadowToast.getTextOfLatestToast())
        pickCover(upload)
        tap(publish)
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())
        upload.findViewById<EditText>(R.id.edit_title).setText("晚风")
        tap(publish)
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        upload.findViewById<EditText>(R.id.edit_content).setText("吹过阳台。")
        tap(publish)
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast())
        assertFalse(upload.isFinishing)
        // The same works list as before shows nothing was saved on the server.
        assertEquals(before, works(2))
    }

    /** The topic list offers only topics that open a topic page (jump_type 1); a tap answers with its id and name. */
    @Test
    fun chooseTopicOffersTopicPagesAndAnswersThePick() {
        val choose = start(Intent(app, ChooseTopicActivity::class.java)).get()
        val list = choose.findViewById<RecyclerView>(R.id.rvTopic)
        // Only the two topics with jump_type 1 are listed, in the server's order.
        waitUntil("the topics") { list.childCount > 0 }
        val names = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_topic_name).text.toString() }
        assertEquals(listOf("深夜电台", "城市声音"), names)

        // The tap finishes the screen, and its result carries the topic's id and name as extras.
        tap(list.getChildAt(1))
        assertTrue(choose.isFinishing)
        assertEquals(40001, shadowOf(choose).resultCode)
        assertEquals(2, shadowOf(choose).resultIntent.getIntExtra("TOPIC_ID", 0))
        assertEquals("城市声音", shadowOf(choose).resultIntent.getStringExtra("TOPIC_NAME"))
    }
}
