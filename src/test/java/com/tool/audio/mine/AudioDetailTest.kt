/*
 * Tests of the audio detail page: playback, pause and seek through MediaManager, the counts and
 * icons, like and follow with and without a login, WeChat share requests, the report flow and the
 * "not interested" action. Server-side results are checked by parsing the test server's JSON with
 * Gson, so each test asserts both the page and what the server stored. Icons are compared by the
 * resource id a drawable was created from. Dialogs are reached through ShadowDialog's latest
 * dialog, waited on until it shows.
 */
package com.tool.audio.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.audio.MediaManager
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.mine.bean.ReportBean
import com.tool.audio.mine.ui.AudioReportActivity
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.SharedPreferencesTool
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class AudioDetailTest : AppTest() {

    /**
     * Starts the detail page for audio id through the KEY_AUDIO_ID extra.
     */
    private fun detail(id: Int): Activity = start(
        Intent(RuntimeEnvironment.getApplication(), VideoContentReadActivity::class.java).putExtra("KEY_AUDIO_ID", id)
    ).get()

    private fun text(page: Activity, id: Int) = page.findViewById<TextView>(id).text.toString()

    /**
     * The shadow records which resource a drawable was loaded from, so icon states compare
     * directly with R.drawable ids.
     */
    private fun icon(page: Activity, id: Int) = shadowOf(page.findViewById<ImageView>(id).drawable).createdFromResId

    private fun audio(id: Int) = JsonParser.parseString(server.audioJson(id)).asJsonObject

    private fun recommendTitles(): List<String?> {
        // Reads the adapter's dataList, not its views, so titles of cards off screen are counted
        // too.
        val rv = RecommendFragment.sRecommendFragment.requireView().findViewById<RecyclerView>(R.id.rvRecommend)
        waitUntil("the recommend feed") { rv.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        return (rv.adapter as BaseRecyclerViewAdapter<AudioItemData, *>).dataList.map { it.title }
    }

    @Test
    fun detailShowsTheAudioAndPlaysPausesAndSeeks() {
        val page = detail(1)
        // Playback starts on its own; "00:01:00" is the 60-second length of audio 1.
        waitUntil("the audio playing") { !MediaManager.isPause && text(page, R.id.maxPlayTime) == "00:01:00" }
        val html = shadowOf(page.findViewById<WebView>(R.id.mWebView)).lastLoadData
        // The page's HTML reached the WebView through loadData as base64, so it is decoded before
        // searching for the description.
        assertTrue(String(Base64.decode(html.data, Base64.DEFAULT)).contains("一段在雨夜录下的旋律。"))
        // Audio 1's share, like and comment counts.
        assertEquals(listOf("3", "2", "2"), listOf(R.id.tv_share, R.id.tv_like, R.id.tv_comment).map { text(page, it) })
        // While playing, the button shows the stop icon.
        assertEquals(R.drawable.audio_content_btn_play_stop, icon(page, R.id.btn_play))

        val bar = page.findViewById<SeekBar>(R.id.sb)
        // Setting progress does not trigger the seek; calling onStopTrackingTouch stands for the
        // user letting go, and idle runs the posted work. 30000 ms is the middle of the 60-second
        // audio.
        bar.progress = 30_000
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30_000, MediaManager.currentPosition)

        // Each tap on the play area toggles pause, and the icon switches to the start icon.
        page.findViewById<View>(R.id.layout_play).performClick()
        assertTrue(MediaManager.isPause)
        assertEquals(R.drawable.audio_content_btn_play_start, icon(page, R.id.btn_play))
        page.findViewById<View>(R.id.layout_play).performClick()
        assertFalse(MediaManager.isPause)
    }

    @Test
    fun detailOpenedFromAPlayingCardKeepsThatAudioPlaying() {
        // Consent is set so the dialog does not cover the feed.
        SharedPreferencesTool.putSharedPreferences("USER_AGREEMENT", true)
        val main = launch().get()
        val rv = RecommendFragment.sRecommendFragment.requireView().findViewById<RecyclerView>(R.id.rvRecommend)
        // The first card plays on its own once the feed loads.
        waitUntil("the first card playing") { !MediaManager.isPause }
        rv.layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.iv_audio_img).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // Card 0 is audio 6, and the intent carries a nonzero DURATION from the card that is
        // playing.
        assertEquals(6, intent.getIntExtra("KEY_AUDIO_ID", 0))
        assertNotEquals(0, intent.getIntExtra("DURATION", 0))

        val page = start(intent).get()
        waitUntil("the audio's info") { text(page, R.id.maxPlayTime) == "00:01:00" }
        // The detail page keeps the audio already playing instead of pausing it, and shows the
        // stop icon.
        assertFalse(MediaManager.isPause)
        assertEquals(R.drawable.audio_content_btn_play_stop, icon(page, R.id.btn_play))
        page.findViewById<View>(R.id.layout_play).performClick()
        assertTrue(MediaManager.isPause)
    }

    @Test
    fun likeAndFollowNeedALoginAndFollowTheServer() {
        val guest = detail(1)
        waitUntil("the audio's info") { text(guest, R.id.tv_like) == "2" }
        // A guest's like opens the login page and leaves the count at 2.
        guest.findViewById<View>(R.id.layout_like).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)
        assertEquals("2", text(guest, R.id.tv_like))

        loginAs("13800000001") // likes audio 1, follows its author 阿声
        val page = detail(1)
        waitUntil("the audio's info") { text(page, R.id.tvFocus) == "已关注" }
        assertEquals(R.drawable.like_check, icon(page, R.id.iv_like))
        // The count drops from 2 to 1 at once; the wait then checks the server dropped user 1 from
        // liked_by.
        page.findViewById<View>(R.id.layout_like).performClick()
        assertEquals("1", text(page, R.id.tv_like))
        waitUntil("the like undone") { !audio(1)["liked_by"].asJsonArray.any { it.asInt == 1 } }
        page.findViewById<View>(R.id.layout_like).performClick()
        assertEquals("2", text(page, R.id.tv_like))
        waitUntil("the like again") { audio(1)["liked_by"].asJsonArray.any { it.asInt == 1 } }

        // Unfollowing turns the label back and removes the follow of user 2 from user 1's record.
        page.findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("unfollowed") { text(page, R.id.tvFocus) == "关注" }
        assertFalse(server.userJson(1)!!.contains("\"follows\":[2]"))
    }

    @Test
    fun shareHandsTheAudioToWeChat() {
        val sent = mutableListOf<BaseReq>()
        // sent fills with each request the page hands to the WeChat SDK, as the waits below show.
        weChatSdk(sent)
        val page = detail(1)
        waitUntil("the audio's info") { text(page, R.id.tv_share) == "3" }
        page.findViewById<View>(R.id.layout_share).performClick()
        waitUntil("the share dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // Friends and moments each send one request, in that order.
        dialog.findViewById<View>(R.id.ivFriends).performClick()
        waitUntil("the friend share") { sent.size == 1 }
        dialog.findViewById<View>(R.id.ivMoments).performClick()
        waitUntil("the moments share") { sent.size == 2 }

        // The first request goes to a chat session and the second to the timeline; both carry the
        // title and a web page under the server's share path for audio 1.
        val (friend, moments) = sent.map { it as SendMessageToWX.Req }
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene)
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moments.scene)
        assertEquals("雨夜的旋律", friend.message.description)
        assertEquals(server.baseUrl() + "/share/audio/1", (friend.message.mediaObject as WXWebpageObject).webpageUrl)
    }

    @Test
    fun reportNeedsAReasonTextThenSendsItAndCloses() {
        loginAs("13800000001")
        val page = detail(2)
        // Audio 2's share count is 1.
        waitUntil("the audio's info") { text(page, R.id.tv_share) == "1" }
        page.findViewById<View>(R.id.layout_more).performClick()
        waitUntil("the more dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The report entry in the more dialog opens the report page through the detail page.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivReport).performClick()
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(AudioReportActivity::class.java.name, intent.component!!.className)

        val report = start(intent).get()
        val reasons = report.findViewById<RecyclerView>(R.id.rvReport)
        // Seven reasons, the last being the custom one.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("低俗色情", "违法犯罪", "垃圾广告", "侵权", "虚假信息", "反动言论", "自定义"),
            (reasons.adapter as BaseRecyclerViewAdapter<ReportBean, *>).dataList.map { it.title })
        // Sending with no reason text only shows a toast.
        report.findViewById<View>(R.id.tvReport).performClick()
        assertEquals("请填写举报的原因", ShadowToast.getTextOfLatestToast())

        // Typing into the first reason's field picks that reason, so the report carries its title
        // and this text.
        reasons.getChildAt(0).findViewById<EditText>(R.id.etContent).setText("封面不雅")
        report.findViewById<View>(R.id.tvReport).performClick()
        // The page finishes once the report is sent.
        waitUntil("the report sent") { report.isFinishing }
        // single() checks exactly one report was stored for audio 2.
        val sentReport = audio(2)["reports"].asJsonArray.single().asJsonObject
        assertEquals("低俗色情", sentReport["title"].asString)
        assertEquals("封面不雅", sentReport["content"].asString)
    }

    @Test
    fun notInterestedAsksThenTheFeedsLeaveTheAudioOut() {
        loginAs("13800000001")
        val page = detail(6)
        // Waits for both the follow label and the comment count, so the page has its full info
        // before the menu is used.
        waitUntil("the audio's info") { text(page, R.id.tvFocus) == "关注" && text(page, R.id.tv_comment) == "0" }
        page.findViewById<View>(R.id.layout_more).performClick()
        waitUntil("the more dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivNotInterested).performClick()
        // The confirm dialog becomes the latest dialog; waiting for its confirm button tells it
        // apart from the more dialog.
        waitUntil("the confirm dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm) != null }
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm.window!!.decorView).contains("确定内容不再推荐？"))
        confirm.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the dislike sent") { ShadowToast.getTextOfLatestToast() == "操作成功" }
        // The server stores audio 6 as hidden for user 1.
        assertTrue(server.userJson(1)!!.contains("\"hidden_audios\":[6]"))

        // A fresh launch loads the feed again, which now leaves out audio 6's title.
        launch()
        assertFalse(recommendTitles().contains("晚安故事：小星星"))
    }
}
