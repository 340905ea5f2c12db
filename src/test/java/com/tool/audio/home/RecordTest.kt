/*
 * Drives the recording flow under Robolectric: the record screen with AudioRecorderButton, its
 * five-second minimum and six-minute maximum, try-listen through MediaManager, re-recording, and
 * upload to the test server from AppTest. startRecording taps the button, waits until the recorder
 * has a file path and writes the voice bytes into that file, so what reaches the server can be
 * compared byte for byte. recordAndPause also waits on the on-screen clock, which the button
 * counts on its own thread in real time, so these tests wait real seconds. Uploads run
 * asynchronously, so nextStarted polls for the publish screen and served reads the file back over
 * HTTP.
 */
package com.tool.audio.home

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.audio.AudioManager
import com.tool.audio.audio.AudioRecorderButton
import com.tool.audio.audio.MediaManager
import com.tool.audio.home.ui.RecordActivity
import com.tool.audio.home.ui.UploadAudioActivity
import com.tool.audio.mine.ui.LoginActivity
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast

class RecordTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** What the microphone hears. */
    private val voice = ByteArray(4096) { (it * 7).toByte() }

    /**
     * The activity's content view, whose texts the tests compare with the expected screen.
     */
    private fun root(a: Activity): View = a.findViewById(android.R.id.content)

    /** The record screen as Main's record button opens it. */
    private fun recordScreen(): Activity = start(Intent(app, RecordActivity::class.java)).get()

    /** Taps the record button: starts, then the microphone fills the recorder's file while it runs. */
    private fun startRecording(rec: Activity): AudioRecorderButton {
        val button = rec.findViewById<AudioRecorderButton>(R.id.btn_recorder)
        tap(button)
        // Both conditions must hold, because the file path exists only once the recorder has
        // started, and writing any earlier would have no file to go to.
        waitUntil("the recorder running") { button.isRecording && button.mAudioManager.currentFilePath != null }
        // The test supplies the file's contents itself; these are the bytes the upload tests
        // expect back from the server.
        File(button.mAudioManager.currentFilePath!!).writeBytes(voice)
        return button
    }

    /** Records [seconds] of real time (the button counts on its own thread), then pauses. */
    private fun recordAndPause(rec: Activity, seconds: Int): AudioRecorderButton {
        val button = startRecording(rec)
        val label = rec.findViewById<TextView>(R.id.lab_recor_time)
        // The label is built with a single digit, so this works only for 0 to 9 seconds: 5 gives
        // "00:00:05", while 12 would give "00:00:012", which does not match a two-digit clock.
        waitUntil("$seconds s on the clock") { label.text == "00:00:0$seconds" }
        // The second tap pauses the take; five seconds is the least the button accepts before a
        // pause.
        tap(button)
        return button
    }

    /** A tap, and what it sets off on the main thread. */
    private fun tap(v: View) {
        v.performClick()
        // Idling the main looper runs the work the click posted before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nextStarted(a: Activity, what: String): Intent {
        var next: Intent? = null
        // nextStartedActivity removes what it returns, so the intent is kept in next as soon as it
        // shows up.
        waitUntil(what) { next = shadowOf(a).nextStartedActivity; next != null }
        return next!!
    }

    /**
     * The path is relative, such as files/upload/3/..., and is joined to the server's base URL.
     */
    private fun served(path: String): ByteArray = URL(server.baseUrl() + "/" + path).readBytes()

    /** Main's record button, a 5 s take, pause, finish, upload: the file is on the server and the publish screen opens. */
    @Test
    fun takeIsUploadedAndOpensThePublishScreen() {
        // The record button checks these permissions before anything else, as the next test shows.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        loginAs("13800000001")
        val main = launch().get()
        // Main's record button starts the record screen; the test then starts that intent itself.
        main.findViewById<View>(R.id.btn_recor).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(RecordActivity::class.java.name, open.component!!.className)

        val rec = start(open).get()
        recordAndPause(rec, 5)
        // After the pause, the screen shows the clock, re-record, record and finish.
        assertEquals(listOf("00:00:05", "重录", "录音", "完成"), texts(root(rec)))
        tap(rec.findViewById<View>(R.id.btn_finish))
        // After finishing, it shows re-record, try-listen, the clock and upload.
        assertEquals(listOf("重录", "试听", "00:00:05", "上传"), texts(root(rec)))
        tap(rec.findViewById<View>(R.id.btn_upload))

        val publish = nextStarted(rec, "the publish screen")
        assertEquals(UploadAudioActivity::class.java.name, publish.component!!.className)
        val path = publish.getStringExtra("FILE_PATH")!!
        // The publish intent carries the path the server stored the file under.
        assertTrue(path, path.startsWith("files/upload/3/"))  // s_type 3: audio
        // The server serves back the same bytes that were written into the recorder's file.
        assertArrayEquals(voice, served(path))
    }

    /** Permissions first, then login: each stops the record button until it is given. */
    @Test
    fun recordButtonNeedsThePermissionsThenALogin() {
        val main = launch().get()
        main.findViewById<View>(R.id.btn_recor).performClick()
        // Without the permissions, the tap only asks for them.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        // Robolectric shows the permission request as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action)
        // Nothing else was started: neither login nor the record screen.
        assertNull(shadowOf(main).nextStartedActivity)

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With the permissions but no login, the tap goes to login.
        main.findViewById<View>(R.id.btn_recor).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** No pause before 5 s; at 360 s the take pauses itself, and again each time it resumes; it can also be paused by hand. */
    @Test
    fun buttonKeepsTheFiveSecondMinimumAndTheSixMinuteMaximum() {
        val rec = recordScreen()
        // Before a take, the screen shows the clock, record and the local upload entry.
        assertEquals(listOf("00:00:00", "录音", "上传本地音频"), texts(root(rec)))
        val button = startRecording(rec)
        // While recording, only the clock and the record label show.
        assertEquals(listOf("00:00:00", "录音"), texts(root(rec)))

        // A pause under five seconds is refused: a toast shows, and the take keeps running.
        tap(button)
        assertEquals("录制时间不能低于5秒", ShadowToast.getTextOfLatestToast())
        assertTrue(button.isRecording && !button.isPause)

        // The button's thread keeps adding to mTime, so within about a tenth of a second it passes
        // 360 s and the take pauses itself.
        button.mTime = 359.9f  // six minutes on
        waitUntil("the take pausing itself") { texts(root(rec)).contains("完成") }
        assertEquals(listOf("00:06:00", "重录", "录音", "完成"), texts(root(rec)))
        assertTrue(button.isPause)

        tap(button)  // resume
        // Once resumed, the screen shows the recording set of labels again, with the clock held at
        // six minutes.
        assertEquals(listOf("00:06:00", "录音", "上传本地音频"), texts(root(rec)))
        tap(button)  // pause again at once: past the minimum
        assertEquals(listOf("00:06:00", "重录", "录音", "完成"), texts(root(rec)))
        // The clock is already at the maximum, so the resumed take pauses itself again and the
        // label stays at 00:06:00.
        tap(button)  // resume once more: the clock runs again and holds the maximum
        waitUntil("the resumed take pausing itself") { texts(root(rec)).contains("完成") }
        assertEquals(listOf("00:06:00", "重录", "录音", "完成"), texts(root(rec)))
        tap(rec.findViewById<View>(R.id.btn_finish))
        // Finishing ends the take.
        assertFalse(button.isRecording)
    }

    /** Closing the record screen mid-take stops the take's clock and frees the microphone. */
    @Test
    fun closingTheScreenMidTakeStopsItsClockAndFreesTheMicrophone() {
        val screen = start(Intent(app, RecordActivity::class.java))
        val button = startRecording(screen.get())
        // Reflection reads AudioManager's private mMediaRecorder so that its state can be checked
        // after the screen is gone; renaming that field breaks this line.
        val mic = AudioManager::class.java.getDeclaredField("mMediaRecorder").apply { isAccessible = true }
            .get(button.mAudioManager) as MediaRecorder
        // Some time on the clock shows that its thread is running before the screen closes.
        waitUntil("the clock running") { button.mTime >= 0.3f }

        screen.get().onBackPressedDispatcher.onBackPressed()
        // Takes the activity through pause, stop and destroy after the back press.
        screen.pause().stop().destroy()
        // The first sleep lets the counting thread see the stop. The clock is then read twice, 500
        // ms apart, and must not move at all (delta 0); a thread still counting would add about
        // 0.5.
        Thread.sleep(200)
        val time = button.mTime
        Thread.sleep(500)
        assertEquals(time, button.mTime, 0f)
        // A released recorder means the microphone was let go on the way out.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(mic).state)
    }

    /** After a take: try-listen plays it with its seek bar; re-record asks first and only then starts over. */
    @Test
    fun takeCanBeHeardAndReRecordedOnlyAfterAsking() {
        // MediaManager is used through static members, so any playback left over from another test
        // is released first.
        MediaManager.release()
        val rec = recordScreen()
        recordAndPause(rec, 5)
        tap(rec.findViewById<View>(R.id.btn_finish))

        tap(rec.findViewById<View>(R.id.btn_try_listen))
        val bar = rec.findViewById<SeekBar>(R.id.try_sb)
        // Not paused means that try-listen has started playing.
        assertFalse(MediaManager.isPause)
        // Advances Robolectric's main-looper clock by three seconds so that the playback timer
        // moves the bar.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        waitUntil("the bar following the play") { bar.progress >= 3000 }
        // The bar and its labels count in milliseconds: a progress of 3000 shows as 00:00:03, next
        // to a length of 00:01:00.
        assertEquals(listOf("播放", "00:00:03", "00:01:00", "关闭试听"), texts(root(rec)))

        val t = SystemClock.uptimeMillis()
        // A press and release at half the bar's width moves it to about half of its range.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.width * 0.5f, 1f, 0))
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, bar.width * 0.5f, 1f, 0))
        val to = bar.progress
        // Half of the one-minute length shown is 30 000 ms; the wide range leaves room for the
        // bar's padding.
        assertTrue(to in 20_000..40_000)
        shadowOf(Looper.getMainLooper()).idle()
        // The player's position matches the bar, so the seek reached MediaManager.
        assertEquals(to, MediaManager.currentPosition)

        // The play button in try-listen pauses playback.
        tap(rec.findViewById<View>(R.id.btn_plau_try_recor))
        assertTrue(MediaManager.isPause)
        tap(rec.findViewById<View>(R.id.btn_close_try))
        // Closing try-listen returns to the finished-take screen.
        assertEquals(listOf("重录", "试听", "00:00:05", "上传"), texts(root(rec)))

        tap(rec.findViewById<View>(R.id.btn_re_recor))
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("重录会丢失已录制的内容，请谨慎操作", ask.findViewById<TextView>(android.R.id.message)!!.text)
        // The negative button keeps the take.
        tap(ask.getButton(AlertDialog.BUTTON_NEGATIVE))
        assertTrue(texts(root(rec)).contains("试听"))
        tap(rec.findViewById<View>(R.id.btn_re_recor))
        // The positive button drops the take, so the screen goes back to its start, with the local
        // upload entry.
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE))
        assertTrue(texts(root(rec)).contains("上传本地音频"))
        assertFalse(texts(root(rec)).contains("试听"))
    }

    /** "Upload a local file" lists the phone's audio files; the chosen one goes up like a take. */
    @Test
    fun localAudioFileIsListedAndUploaded() {
        // The song holds the voice bytes, so its upload can be compared the same way as a take.
        val song = File(app.filesDir, "song.mp3").apply { writeBytes(voice) }
        // The provider answers every query on the media authority, so the app's MediaStore query
        // for audio files gets these rows.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            // MatrixCursor uses the app's own projection as its columns, and addRow throws unless
            // a row has exactly as many values as there are columns; the six values fill those
            // columns in order.
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
                MatrixCursor(projection).apply {
                    // This row's file does not exist; it only fills the list.
                    addRow(arrayOf("雨声", File(app.filesDir, "rain.mp3").path, 30_000, 10L, "", ""))
                    addRow(arrayOf("海浪", song.path, 60_000, voice.size.toLong(), "", ""))
                }
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
        })
        loginAs("13800000002")
        val rec = recordScreen()
        tap(rec.findViewById<View>(R.id.btn_up_audio_file))

        // The chooser is an AlertDialog whose list shows each row's title in query order.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals(listOf("雨声", "海浪"), (0 until list.adapter.count).map { list.adapter.getItem(it).toString() })
        // Position 1 is the second row, the one whose file exists.
        list.performItemClick(null, 1, 1)

        val publish = nextStarted(rec, "the publish screen")
        assertEquals(UploadAudioActivity::class.java.name, publish.component!!.className)
        assertArrayEquals(voice, served(publish.getStringExtra("FILE_PATH")!!))
    }
}
