/*
 * Drives the app's main screen under Robolectric against a local backend, covering the update
 * popup, the Recommend and Focus feeds, paging, play modes, like and follow, and each card's
 * links, dialogs and share. Each test first stores the user agreement as accepted, then launches
 * and checks several sources: card views, adapter data, MediaManager flags, toasts, started
 * intents, and the server's JSON for users and audios. withSeed stops the shared server and runs a
 * block against one built from an edited copy of stubs/backend/seed. That server uses the same
 * port, so the app's base URL still reaches it, and the shared server comes back afterwards. Waits
 * mostly advance the main looper's virtual time through idle, but the bottom bar's tap guard needs
 * real wall-clock sleeps.
 */
package com.tool.audio.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.audio.MediaManager
import com.tool.audio.backend.BackendServer
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.HomeFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.widget.CommentDialogFragment
import com.tool.audio.mine.widget.OperationDialogFragment
import com.tool.audio.mine.widget.ShareDialogFragment
import com.tool.audio.tools.SharedPreferencesTool
import java.io.File
import java.net.URI
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The home page: the update check, the Recommend feed and the Focus feed. */
class FeedTest : AppTest() {

    @Test
    fun aNewerVersionOnTheServerShowsTheUpdatePopup() {
        agreed()
        launch()
        waitUntil("recommend cards") { recommend().adapter!!.itemCount > 0 }
        Thread.sleep(500) // the version answer is in as well
        idle(0)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow) // same version: none

        // A second launch in the same test, this time against a seed whose app_version carries
        // new_version 2 and an intro text, so the server reports a newer version.
        freshStart()
        agreed()
        withSeed({ it["app_version"].asJsonObject.apply { addProperty("new_version", 2); addProperty("intro", "修复了播放问题") } }) {
            launch()
            waitUntil("the update popup") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            // The popup's texts in view order: the seed's intro, then the labels of its two
            // buttons.
            assertEquals(listOf("修复了播放问题", "取消", "更新"), texts(popup.contentView))
        }
    }

    @Test
    fun recommendShowsTheServersCardsAndPlaysTheVisibleOne() {
        agreed()
        launch()
        val rv = recommend()
        // The six seeded audios load and the first card starts by itself; isPause false is the
        // sign that playback is running.
        waitUntil("the first card playing") { titles(rv).size == 6 && !MediaManager.isPause }
        assertEquals(listOf("晚安故事：小星星", "给未来的自己", "海边的风", "城市夜归人", "清晨第一声鸟鸣", "雨夜的旋律"), titles(rv))
        // Card 0 shows the author, title, introduction, topic name and the one-minute length,
        // formatted as 00:01:00.
        val card = card(rv, 0)
        assertTrue(texts(card).toString(),
            texts(card).containsAll(listOf("微风", "晚安故事：小星星", "讲给小朋友的睡前故事。", "深夜电台", "00:01:00")))

        // The seek bar's progress counts milliseconds here: three seconds of looper time gives at
        // least 3000 and the elapsed label 00:00:03.
        idle(3)
        waitUntil("progress") { card.findViewById<SeekBar>(R.id.sb).progress >= 3000 }
        assertEquals("00:00:03", text(card, R.id.cur_play_time))

        // The play button toggles. The first tap pauses and shows the play icon, and the second
        // resumes and shows the stop icon.
        card.findViewById<View>(R.id.btn_play).performClick()
        assertTrue(MediaManager.isPause)
        assertEquals(R.drawable.fg_main_item_play, icon(card, R.id.btn_play))
        card.findViewById<View>(R.id.btn_play).performClick()
        assertFalse(MediaManager.isPause)
        assertEquals(R.drawable.fg_main_item_stop, icon(card, R.id.btn_play))
    }

    @Test
    fun tappingTheShownHomeTabReloadsTheFeed() {
        agreed()
        val main = launch().get()
        waitUntil("recommend cards") { titles(recommend()).size == 6 }
        // Renaming the sixth seeded audio and seeing that title first proves the list came from
        // the replacement server, which only a real reload can fetch.
        withSeed({ it["audios"].asJsonArray[5].asJsonObject.addProperty("title", "晚安故事：月亮船") }) {
            Thread.sleep(1000) // the bar ignores a tap within a second of the last (wall clock)
            main.findViewById<View>(R.id.btn_main).performClick()
            // The refresh indicator is already visible right after the tap, before the new data
            // arrives.
            assertTrue(main.findViewById<View>(R.id.ivRefresh).isShown)
            waitUntil("the reloaded feed") { titles(recommend()).first() == "晚安故事：月亮船" }
        }
    }

    @Test
    fun recommendPagesWhenThreeRemainRefreshesOnPullAndShowsTheEmptyViewWhenNone() {
        agreed()
        // Eight copies of the first audio, with ids 101 to 108 and their own create_time values,
        // bring the feed to 14 cards: page one holds 10, page two holds 4.
        withSeed({ seed ->
            val audios = seed["audios"].asJsonArray
            for (i in 1..8) audios.add(audios[0].deepCopy().asJsonObject.apply {
                addProperty("id", 100 + i); addProperty("title", "旧作$i"); addProperty("create_time", 1698000000 + i)
            })
        }) {
            launch()
            val rv = recommend()
            waitUntil("page 1") { titles(rv).size == 10 }
            scrollTo(rv, 6)
            assertEquals(10, titles(rv).size) // 4 left: no next page yet
            // Counting the card in view, position 7 leaves three (7, 8, 9), which requests page
            // two; it ends with 旧作1, the copy with the smallest create_time.
            scrollTo(rv, 7)
            waitUntil("page 2") { titles(rv).size == 14 }
            assertEquals("旧作1", titles(rv)[13])

            // A pull refresh drops the appended page and loads page one again, back to 10 cards.
            RecommendFragment.sRecommendFragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            idle(2)
            waitUntil("page 1 again") { titles(rv).size == 10 }
        }

        freshStart()
        agreed()
        // With status 0 on every audio the feed receives nothing, and the fragment's view holds
        // only the empty view's text.
        withSeed({ seed -> seed["audios"].asJsonArray.forEach { it.asJsonObject.addProperty("status", 0) } }) {
            launch()
            waitUntil("the empty view") { texts(RecommendFragment.sRecommendFragment.requireView()) == listOf("暂无内容") }
        }
    }

    @Test
    fun loopModeReplaysTheCardAndSequentialModeMovesToTheNext() {
        agreed()
        launch()
        val rv = recommend()
        waitUntil("the first card playing") { titles(rv).size == 6 && !MediaManager.isPause }
        val card = card(rv, 0)
        val bar = card.findViewById<SeekBar>(R.id.sb)

        // The mode button flips the LOOP_PLAY preference and toasts the new mode. The card lasts
        // one minute, so 59.5 s of looper time brings it to its end.
        card.findViewById<View>(R.id.btn_mode_select).performClick()
        assertEquals("循环播放", ShadowToast.getTextOfLatestToast())
        assertTrue(SharedPreferencesTool.getSharedPreferencesBoolean("LOOP_PLAY", false))
        idle(59, 500)
        waitUntil("the end of the card") { bar.progress >= 59_000 }
        // In loop mode the progress falls back near zero on the same card, and the list has not
        // moved from position 0.
        waitUntil("the same card from the start") { bar.progress < 5_000 }
        assertEquals(0, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // Tapping again selects sequential play. After the end plus one more second, the list
        // moves on to card 1, which has its own length label and is playing.
        card.findViewById<View>(R.id.btn_mode_select).performClick()
        assertEquals("顺序播放", ShadowToast.getTextOfLatestToast())
        assertFalse(SharedPreferencesTool.getSharedPreferencesBoolean("LOOP_PLAY", true))
        idle(59, 500)
        waitUntil("the end of the card") { bar.progress >= 59_000 }
        idle(1)
        waitUntil("the next card playing") {
            texts(rv).contains("给未来的自己") && text(card(rv, 1), R.id.max_play_time) == "00:01:00" && !MediaManager.isPause
        }
    }

    @Test
    fun likeAndFollowAskForLoginThenToggleOnTheServerAndOnEveryCardOfTheAuthor() {
        agreed()
        val main = launch().get()
        val rv = recommend()
        waitUntil("the first card playing") { titles(rv).size == 6 && !MediaManager.isPause }
        // Logged out, both like and follow open the login screen instead of calling the server, so
        // audio 6 keeps an empty liked_by list.
        for (id in listOf(R.id.layout_like, R.id.tvFocus)) {
            card(rv, 0).findViewById<View>(id).performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        assertEquals(emptyList<Int>(), likedBy(6))

        loginAs("13800000001") // 小鹿: likes 给未来的自己, follows 阿声
        // After login the feed is loaded again for user 1. It counts as ready once every card of
        // author 2 shows the followed state.
        waitUntil("the feed as 小鹿 sees it") { cards(rv).filter { it.author_id == 2L }.all { it.author_follow_status == 1 } }
        scrollTo(rv, 1)
        val card = card(rv, 1) // 给未来的自己 by 夜听, who also made 清晨第一声鸟鸣
        // Audio 5 starts with three likes, user 1's among them. The first tap removes it (3 to 2,
        // leaving users 2 and 4), and the second adds it back.
        assertEquals("3", text(card, R.id.tv_like))

        card.findViewById<View>(R.id.layout_like).performClick()
        waitUntil("the unlike") { text(card, R.id.tv_like) == "2" }
        assertEquals(setOf(2, 4), likedBy(5).toSet())
        assertEquals(R.drawable.like_normal, icon(card, R.id.iv_like))
        card.findViewById<View>(R.id.layout_like).performClick()
        waitUntil("the like") { text(card, R.id.tv_like) == "3" }
        assertEquals(setOf(1, 2, 4), likedBy(5).toSet())

        // Following author 3 updates every card of that author in the adapter, here two, and user
        // 1's follows go from [2] to [2, 3]; unfollowing undoes both.
        card.findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("the follow") { text(card(rv, 1), R.id.tvFocus) == "已关注" }
        assertEquals(listOf(2, 3), follows(1))
        assertEquals(listOf(1, 1), cards(rv).filter { it.author_id == 3L }.map { it.author_follow_status })
        card(rv, 1).findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("the unfollow") { text(card(rv, 1), R.id.tvFocus) == "关注" }
        assertEquals(listOf(2), follows(1))
        assertEquals(listOf(0, 0), cards(rv).filter { it.author_id == 3L }.map { it.author_follow_status })
    }

    @Test
    fun cardLinksOpenTheDetailTheAuthorAndTheTopicAndItsButtonsTheirDialogs() {
        agreed()
        val main = launch().get()
        val rv = recommend()
        waitUntil("the first card playing") { titles(rv).size == 6 && !MediaManager.isPause }
        val card = card(rv, 0) // 晚安故事：小星星 (audio 6) by 微风 (user 4), topic 深夜电台 (1)
        // Each clickable part of the card is mapped to the started activity's short class name,
        // followed by its extras sorted by key and read as ints. The image and the text open the
        // audio with its 60000 ms duration; the avatar, name and time open the author.
        val links = mapOf(
            R.id.iv_audio_img to "VideoContentReadActivity DURATION=60000 KEY_AUDIO_ID=6",
            R.id.linContent to "VideoContentReadActivity DURATION=60000 KEY_AUDIO_ID=6",
            R.id.iv_avatar to "DynamicInfoActivity AUTHOR_ID=4",
            R.id.tv_user_name to "DynamicInfoActivity AUTHOR_ID=4",
            R.id.tv_time to "DynamicInfoActivity AUTHOR_ID=4",
            R.id.clTopic to "TopicActivity TOPIC_ID=1")
        for ((id, page) in links) {
            card.findViewById<View>(id).performClick()
            val intent = shadowOf(main).nextStartedActivity
            val extras = intent.extras!!.keySet().sorted().joinToString(" ") { "$it=${intent.getIntExtra(it, -1)}" }
            assertEquals(page, intent.component!!.shortClassName.substringAfterLast('.') + " " + extras)
        }

        // Comment, share and more each add one dialog fragment of their type. Each is dismissed
        // and the looper idled, so the next round finds a single instance.
        val dialogs = mapOf(R.id.layout_comment to CommentDialogFragment::class.java,
            R.id.layout_share to ShareDialogFragment::class.java, R.id.iv_more to OperationDialogFragment::class.java)
        for ((id, type) in dialogs) {
            card.findViewById<View>(id).performClick()
            idle(0, 300)
            val shown = main.supportFragmentManager.fragments.filterIsInstance(type).single()
            assertTrue(type.simpleName, shown.dialog!!.isShowing)
            shown.dismiss()
            idle(0, 300)
        }
        // The shared text is the title plus the link's path, which ends in the audio's id.
        assertEquals("晚安故事：小星星 /share/audio/6", shared(card))
        scrollTo(rv, 1)
        assertEquals("给未来的自己 /share/audio/5", shared(card(rv, 1)))
    }

    @Test
    fun focusFeedShowsTheFollowedAuthorsAudiosWithTheCardActions() {
        agreed()
        loginAs("13800000001") // 小鹿 follows 阿声
        val main = launch().get()
        waitUntil("the first recommend card playing") { titles(recommend()).size == 6 && !MediaManager.isPause }
        // Tab 1 is the Focus tab and sits at pager index 0.
        home(main).findViewById<View>(R.id.layout_tab_1).performClick()
        assertEquals(0, home(main).findViewById<ViewPager>(R.id.viewPager).currentItem)
        val rv = focus()
        // the recommend card may still be playing when the focus card starts loading: wait for the focus card's length
        waitUntil("the focus feed playing") {
            MediaManager.sPlayType == 0 && !MediaManager.isPause &&
                rv.layoutManager!!.findViewByPosition(0)?.let { text(it, R.id.max_play_time) }.orEmpty().isNotEmpty()
        }
        // Only the audios of the followed author 阿声 are listed.
        assertEquals(listOf("城市夜归人", "雨夜的旋律"), titles(rv))
        val card = card(rv, 0) // (a pager's page scroll does not run here, so the page is not "on screen")
        assertEquals(listOf("阿声", "城市夜归人", "已关注", "0", "00:01:00"),
            listOf(R.id.tv_user_name, R.id.lb_title, R.id.tvFocus, R.id.tv_like, R.id.max_play_time).map { text(card, it) })

        // Liking in the Focus feed adds user 1 to audio 3's likes. Sharing there builds the same
        // title-and-link text as in Recommend.
        card.findViewById<View>(R.id.layout_like).performClick()
        waitUntil("the like") { text(card, R.id.tv_like) == "1" }
        assertEquals(listOf(1), likedBy(3))
        assertEquals("城市夜归人 /share/audio/3", shared(card))
        scrollTo(rv, 1)
        assertEquals("雨夜的旋律 /share/audio/1", shared(card(rv, 1)))
    }

    @Test
    fun followingOrUnfollowingInTheRecommendFeedReloadsTheFocusFeed() {
        agreed()
        loginAs("13800000001") // 小鹿 follows 阿声
        val main = launch().get()
        val rv = recommend()
        waitUntil("the first card playing") { titles(rv).size == 6 && !MediaManager.isPause }
        // Unfollowing 阿声 from card 3 leaves user 1 following nobody, so the Focus tab shows its
        // empty view in place of the list.
        scrollTo(rv, 3) // 城市夜归人 by 阿声
        card(rv, 3).findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("the unfollow") { text(card(rv, 3), R.id.tvFocus) == "关注" }
        assertEquals(emptyList<Int>(), follows(1))
        home(main).findViewById<View>(R.id.layout_tab_1).performClick()
        val empty = FocusFragment.sFocusFragment.requireView().findViewById<View>(R.id.includeData)
        waitUntil("the empty focus feed") { empty.isShown && text(empty, R.id.tvStatus) == "暂无内容" && !focus().isShown }

        // Back on Recommend, following 夜听 makes the Focus tab reload with that author's two
        // audios.
        home(main).findViewById<View>(R.id.layout_tab_2).performClick()
        scrollTo(rv, 1) // 给未来的自己 by 夜听
        card(rv, 1).findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("the follow") { text(card(rv, 1), R.id.tvFocus) == "已关注" }
        assertEquals(listOf(3), follows(1))
        home(main).findViewById<View>(R.id.layout_tab_1).performClick()
        waitUntil("the reloaded focus feed") { titles(focus()) == listOf("给未来的自己", "清晨第一声鸟鸣") && focus().isShown }
    }

    @Test
    fun aFeedReloadedAfterALaterCardStartsAgainAtItsFirst() {
        agreed()
        loginAs("13800000001") // 小鹿 (user 1) follows 阿声
        // Called with the logged-in user's session, this adds a follow of author 3, so Focus lists
        // four audios by two authors.
        api("/api/v1/user/focus", """{"author_id":3,"s_type":1}""") // and 夜听
        val main = launch().get()
        val rv = recommend()
        waitUntil("the first card playing") { titles(rv).size == 6 && !MediaManager.isPause }
        scrollTo(rv, 2)
        home(main).findViewById<View>(R.id.layout_tab_1).performClick()
        waitUntil("夜听's and 阿声's audios") { titles(focus()).size == 4 }
        scrollTo(focus(), 3)
        Thread.sleep(1000) // the bar ignores a tap within a second of the last (wall clock)
        main.findViewById<View>(R.id.btn_main).performClick() // both feeds reload
        fun first(list: RecyclerView) = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        waitUntil("both feeds at their first card") { first(focus()) == 0 && first(rv) == 0 }
        // the card swiped to again is the one played: its like goes to its audio
        for ((tab, list, at) in listOf(Triple(R.id.layout_tab_1, focus(), 3), Triple(R.id.layout_tab_2, rv, 2))) {
            // For each feed the test returns to the card it was on before the reload and taps like
            // there. Whatever that audio's state was, it must flip, which ties the like to that
            // card's audio.
            home(main).findViewById<View>(tab).performClick()
            scrollTo(list, at)
            val audio = cards(list)[at].id.toInt()
            val liked = likedBy(audio).contains(1)
            card(list, at).findViewById<View>(R.id.layout_like).performClick()
            waitUntil("the like of the card swiped to") { likedBy(audio).contains(1) != liked }
        }

        // unfollowing 夜听 leaves the Focus feed two cards after its fourth was played; shown again, it keeps them
        scrollTo(rv, 1) // 给未来的自己 by 夜听
        card(rv, 1).findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("the unfollow") { text(card(rv, 1), R.id.tvFocus) == "关注" }
        // Showing Focus after the unfollow gives 阿声's two cards. Switching away and back must
        // leave those same two.
        home(main).findViewById<View>(R.id.layout_tab_1).performClick()
        waitUntil("the shorter focus feed") { titles(focus()) == listOf("城市夜归人", "雨夜的旋律") }
        home(main).findViewById<View>(R.id.layout_tab_2).performClick()
        home(main).findViewById<View>(R.id.layout_tab_1).performClick()
        assertEquals(listOf("城市夜归人", "雨夜的旋律"), titles(focus()))
    }

    // ---- helpers ----

    /** What a new process starts with: the feeds' static flags unset, nothing playing. */
    private fun home(main: AppCompatActivity) =
        main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()

    private fun focus(): RecyclerView = FocusFragment.sFocusFragment.requireView().findViewById(R.id.rvFocus)

    /**
     * Reads the adapter's backing list, so titles and follow flags come from data even for cards
     * that are off screen.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cards(rv: RecyclerView) = (rv.adapter as BaseRecyclerViewAdapter<AudioItemData, *>).dataList

    private fun text(card: View, id: Int) = card.findViewById<TextView>(id).text.toString()

    /**
     * Smooth-scrolls, advances the looper three seconds for the animation, then waits until
     * scrolling has stopped with the target as the first fully visible card, so that card(rv,
     * position) finds a view.
     */
    private fun scrollTo(rv: RecyclerView, position: Int) {
        rv.smoothScrollToPosition(position)
        idle(3)
        waitUntil("card $position in view") {
            rv.scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == position
        }
    }

    /** Taps the card's share and then 微信好友: the title and the link handed to WeChat. */
    private fun shared(card: View): String {
        // The list handed to weChatSdk collects the requests sent to WeChat. Tapping ivFriends
        // must add exactly one.
        val sent = mutableListOf<BaseReq>()
        weChatSdk(sent)
        card.findViewById<View>(R.id.layout_share).performClick()
        idle(0, 300)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.ivFriends).performClick()
        waitUntil("the share") { sent.size == 1 }
        dialog.dismiss()
        idle(0, 300)
        val message = (sent.single() as SendMessageToWX.Req).message
        // The message's description holds the title. The link is cut down to its path by removing
        // the server's base URL.
        return message.description + " " + (message.mediaObject as WXWebpageObject).webpageUrl.removePrefix(server.baseUrl())
    }

    /**
     * Both read the server's JSON for a user or an audio and return the ids in its follows or
     * liked_by array.
     */
    private fun follows(user: Int) =
        JsonParser.parseString(server.userJson(user)).asJsonObject["follows"].asJsonArray.map { it.asInt }

    private fun likedBy(audio: Int) =
        JsonParser.parseString(server.audioJson(audio)).asJsonObject["liked_by"].asJsonArray.map { it.asInt }

    private fun agreed() = SharedPreferencesTool.putSharedPreferences("USER_AGREEMENT", true)

    /**
     * Advances the main looper by s seconds plus ms milliseconds of virtual time, not wall-clock
     * time.
     */
    private fun idle(s: Long, ms: Long = 0) =
        shadowOf(Looper.getMainLooper()).idleFor(s * 1000 + ms, TimeUnit.MILLISECONDS)

    private fun recommend(): RecyclerView =
        RecommendFragment.sRecommendFragment.requireView().findViewById(R.id.rvRecommend)

    private fun titles(rv: RecyclerView) = cards(rv).map { it.title }

    /**
     * Throws when the card at that position is not laid out, so callers scroll to it first.
     */
    private fun card(rv: RecyclerView, position: Int): View = rv.layoutManager!!.findViewByPosition(position)!!

    /**
     * The resource id the drawable was created from, compared with R.drawable constants.
     */
    private fun icon(card: View, id: Int) = shadowOf(card.findViewById<ImageView>(id).drawable).createdFromResId

    /** Runs [block] against a server on the app's port seeded from the seed as [edit] changes it. */
    private fun withSeed(edit: (JsonObject) -> Unit, block: () -> Unit) {
        // Copies every file of the seed directory, not only seed.json, so the files beside it stay
        // available to the new server.
        val dir = Files.createTempDirectory("seed").toFile()
        File("stubs/backend/seed").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val seed = JsonParser.parseString(File(dir, "seed.json").readText()).asJsonObject
        edit(seed)
        File(dir, "seed.json").writeText(seed.toString())
        // The shared server is stopped first so its port is free for the replacement.
        val port = URI(server.baseUrl()).port
        server.stop()
        val other = BackendServer(dir.path).apply { start(port) }
        try {
            block()
        } finally {
            // Runs even when block fails, so the shared server is back on its port with unedited
            // data and the temporary copy is gone.
            other.stop()
            server.start(port)
            dir.deleteRecursively()
        }
    }
}
