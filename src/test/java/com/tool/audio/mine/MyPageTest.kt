/*
 * Exercises the My tab, the user pages and their lists through Robolectric against the test
 * server: login state, counts, the works, likes and follows tabs, deleting, following, liking,
 * privacy locks, shielding, paging and refresh. Each test logs in or stays a guest, drives the UI
 * by clicking views found by id or by the text of a list row, and then polls with waitUntil until
 * both the screen and the server's JSON for users and audios show the change. row, userPage and
 * held are small lookups shared by the tests; myTab reaches the My tab's view through the static
 * MyFragment.sMyFragment.
 */
package com.tool.audio.mine

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseRecyclerViewAdapter
import com.tool.audio.home.event.UploadAudioEvent
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.MyFragment
import com.tool.audio.mine.ui.SettingActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.SharedPreferencesTool
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MyPageTest : AppTest() {

    /** Main with the My tab shown; returns the tab's view. */
    private fun myTab(): Pair<AppCompatActivity, View> {
        val main = launch().get()
        main.findViewById<View>(R.id.btn_my).performClick()
        // sMyFragment is read only after the My button has been clicked.
        return main to MyFragment.sMyFragment.requireView()
    }

    private fun row(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    private fun userPage(id: Int) = start(
        Intent(RuntimeEnvironment.getApplication(), DynamicInfoActivity::class.java).putExtra("AUTHOR_ID", id)
    ).get()

    /** A list of ids the server holds for user [id] ("follows", "shielded", ...). */
    private fun held(id: Int, key: String): List<Int> =
        JsonParser.parseString(server.userJson(id)).asJsonObject[key].asJsonArray.map { it.asInt }

    @Test
    fun myTabAsksToLogInThenShowsTheUserWithCountsAndWorks() {
        val (main, page) = myTab()
        waitUntil("the login prompt") { texts(page).contains("您还未登录，请先登录") }
        page.findViewById<View>(R.id.tv_to_login_page).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Logs in while the tab is already open; the polling below needs the page to refresh on
        // its own, counts and the work's review state included.
        loginAs("13800000002")
        waitUntil("阿声's page") {
            texts(page).containsAll(listOf("阿声", "100002", "动态 3", "喜欢 2", "关注 1", "末班地铁上的自言自语。", "审核中"))
        }
    }

    @Test
    fun ownWorkOpensTheDetailAndIsDeletedOnlyAfterConfirming() {
        loginAs("13800000002")
        val (main, page) = myTab()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        waitUntil("the works") { texts(list).contains("刚刚上传，等待审核。") }

        row(list, "末班地铁上的自言自语。").performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(VideoContentReadActivity::class.java.name, detail.component!!.className)
        // The work titled 末班地铁上的自言自语。 is audio 3, passed to the detail screen as KEY_AUDIO_ID.
        assertEquals(3, detail.getIntExtra("KEY_AUDIO_ID", 0))

        row(list, "刚刚上传，等待审核。").findViewById<View>(R.id.ivDelete).performClick()
        waitUntil("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_cancel).performClick()
        // Runs anything the cancel click posted before checking that audio 7 is still on the
        // server.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(server.audioJson(7))

        row(list, "刚刚上传，等待审核。").findViewById<View>(R.id.ivDelete).performClick()
        waitUntil("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("the work removed") { !texts(list).contains("刚刚上传，等待审核。") }
        // Only the confirm button deletes: the row disappears and the server no longer has audio
        // 7.
        assertNull(server.audioJson(7))
    }

    @Test
    fun likedRowsOpenTheAuthorAndTheAudio() {
        loginAs("13800000002")
        val (main, page) = myTab()
        // layout_tab_2 is the likes tab, layout_tab_3 the follows tab and layout_tab_1 the works
        // tab.
        page.findViewById<View>(R.id.layout_tab_2).performClick()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        waitUntil("the liked audios") { texts(list).contains("给未来的自己") }

        // In a liked row the author name opens that author's page (user 3) and the text opens the
        // audio (id 5).
        row(list, "给未来的自己").findViewById<View>(R.id.tvAuthor).performClick()
        val author = shadowOf(main).nextStartedActivity
        assertEquals(DynamicInfoActivity::class.java.name, author.component!!.className)
        assertEquals(3, author.getIntExtra("AUTHOR_ID", 0))

        row(list, "给未来的自己").findViewById<View>(R.id.tvContent).performClick()
        val audio = shadowOf(main).nextStartedActivity
        assertEquals(VideoContentReadActivity::class.java.name, audio.component!!.className)
        assertEquals(5, audio.getIntExtra("KEY_AUDIO_ID", 0))
    }

    @Test
    fun followRowTogglesTheFollowAndOpensTheUser() {
        loginAs("13800000002")
        val (main, page) = myTab()
        page.findViewById<View>(R.id.layout_tab_3).performClick()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        waitUntil("the follows") { texts(list).contains("夜听") }

        row(list, "夜听").findViewById<View>(R.id.tvFocus).performClick()
        // Each tap on tvFocus flips the follow; the row's label and user 2's follows list on the
        // server must agree after each one.
        waitUntil("unfollowed") { texts(row(list, "夜听")).contains("关注") }
        assertFalse(3 in held(2, "follows"))
        row(list, "夜听").findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("followed again") { texts(row(list, "夜听")).contains("已关注") }
        assertTrue(3 in held(2, "follows"))

        row(list, "夜听").performClick()
        val user = shadowOf(main).nextStartedActivity
        assertEquals(DynamicInfoActivity::class.java.name, user.component!!.className)
        assertEquals(3, user.getIntExtra("AUTHOR_ID", 0))
    }

    @Test
    fun followAndLikeTabsShowWhatIsFollowedAndLikedOnADetailPage() {
        // User 13800000009 starts with no works, follows or likes; the save call below gives them
        // one work.
        loginAs("13800000009") // a new user: one work, no follows, no likes
        api("/api/v1/audio/save", """{"audio_path":"files/seed/voice1.wav","title":"第一段","introduction":"我的第一段"}""")
        val me = server.userIdOf("13800000009")
        // Checks the server's liked_by list of audio 5 for this user, so it reflects the server
        // and not the screen.
        fun liked() = me in JsonParser.parseString(server.audioJson(5)).asJsonObject["liked_by"].asJsonArray.map { it.asInt }
        val (main, page) = myTab()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        waitUntil("the work") { texts(list).contains("我的第一段") }
        page.findViewById<View>(R.id.layout_tab_3).performClick()
        waitUntil("the empty follows") { texts(page).contains("暂无内容") }
        val detail = start(
            Intent(RuntimeEnvironment.getApplication(), VideoContentReadActivity::class.java).putExtra("KEY_AUDIO_ID", 5)
        ).get()
        val follow = detail.findViewById<View>(R.id.tvFocus)
        waitUntil("the audio's author") { texts(follow) == listOf("关注") }
        follow.performClick()
        // The follow is made on a separate detail screen; tapping My again must reload the follows
        // tab that is still selected.
        waitUntil("followed") { texts(follow) == listOf("已关注") }
        main.findViewById<View>(R.id.btn_my).performClick()
        waitUntil("the followed author") { texts(list).contains("夜听") }

        page.findViewById<View>(R.id.layout_tab_1).performClick()
        waitUntil("the work again") { texts(list).contains("我的第一段") }
        // The like is made on the detail screen while the works tab is shown; switching to the
        // likes tab must then show it.
        detail.findViewById<View>(R.id.layout_like).performClick()
        waitUntil("liked") { liked() }
        page.findViewById<View>(R.id.layout_tab_2).performClick()
        waitUntil("the liked audio") { texts(list).contains("给未来的自己") }

        detail.findViewById<View>(R.id.layout_like).performClick()
        waitUntil("unliked") { !liked() }
        main.findViewById<View>(R.id.btn_my).performClick()
        // Tapping My again must reload the likes tab: empty after the unlike, filled again after
        // the second like.
        waitUntil("the empty likes") { texts(page).contains("暂无内容") }
        detail.findViewById<View>(R.id.layout_like).performClick()
        waitUntil("liked again") { liked() }
        main.findViewById<View>(R.id.btn_my).performClick()
        waitUntil("the liked audio again") { texts(list).contains("给未来的自己") }
    }

    @Test
    fun pageFollowsLogoutPublishAndPullToRefresh() {
        loginAs("13800000003")
        val (_, page) = myTab()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        waitUntil("夜听's works") { texts(list).contains("写给十年后的自己。") }
        // 夜听 keeps the like list private: the lock sits on the likes tab
        waitUntil("the lock on the likes tab only") {
            // User 夜听 keeps likes private and follows public, so only the likes tab's lock icon is
            // visible.
            page.findViewById<View>(R.id.ivTitleNormal2).visibility == View.VISIBLE &&
                page.findViewById<View>(R.id.ivTitleNormal3).visibility == View.GONE
        }

        api("/api/v1/audio/save", """{"title":"新的一段","introduction":"刚发布的声音","audio_path":"voice1.wav"}""")
        // The work is saved on the server directly; the list updates only because of this event.
        EventBus.getDefault().post(UploadAudioEvent()) // what the upload screen posts once the server took the work
        waitUntil("the published work") { texts(list).contains("刚发布的声音") }

        api("/api/v1/audio/del", """{"audio_id":2}""")
        // Audio 2 is deleted behind the page's back, so only the pull-to-refresh can remove its
        // row.
        page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitUntil("the refreshed works") { !texts(list).contains("六点钟的公园，鸟先醒了。") }

        val settings = start(Intent(RuntimeEnvironment.getApplication(), SettingActivity::class.java)).get()
        settings.findViewById<View>(R.id.btn_login_out).performClick()
        // Logging out in Settings must turn the already open My page back to the login prompt.
        waitUntil("the login prompt") { texts(page).contains("您还未登录，请先登录") }

        loginAs("13800000002")
        // Logging in again on the same page must show the new user's name and counts.
        waitUntil("阿声's counts") { texts(page).containsAll(listOf("阿声", "动态 3")) }
    }

    @Test
    fun loadMoreAfterAFailedOneBringsTheNextPage() {
        loginAs("13800000009")
        // Eleven works make one full page of 10 plus one left for the second page.
        for (n in 1..11) api("/api/v1/audio/save", """{"audio_path":"files/seed/voice1.wav","title":"旧作$n","introduction":"旧作$n"}""")
        val (main, page) = myTab()
        val list = page.findViewById<RecyclerView>(R.id.rvData)
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        waitUntil("the first page") { list.adapter?.itemCount == 10 }
        // Stopping the server makes the next load-more fail; the layout must go back to
        // RefreshState.None after the failure.
        server.stop() // the network drops
        try {
            refresh.autoLoadMore()
            frames(main)
            waitUntil("the failed load") { frames(main); refresh.state == RefreshState.None }
        } finally {
            // The server restarts in finally, on the port taken from the audio.server.url system
            // property, even if the wait above fails.
            server.start(URI(System.getProperty("audio.server.url")).port)
        }
        refresh.autoLoadMore()
        // The retry must bring the eleventh item, so a failed load leaves the page counter in
        // place.
        waitUntil("the second page") { list.adapter?.itemCount == 11 }
    }

    @Test
    fun userPageShowsTheProfileWorksAndAFollowButtonThatToggles() {
        loginAs("13800000002")
        val page = userPage(3)
        val screen = page.window.decorView
        waitUntil("夜听's page") {
            // As user 2, the page of user 3 shows the profile, 已关注 because user 2 follows user 3,
            // and that user's works.
            texts(screen).containsAll(listOf("夜听", "ID:100003", "这家伙很懒，什么都没有留下", "已关注", "写给十年后的自己。"))
        }
        val follow = page.findViewById<View>(R.id.tvFocus)
        follow.performClick()
        waitUntil("unfollowed") { texts(follow) == listOf("关注") }
        assertFalse(3 in held(2, "follows"))
        follow.performClick()
        waitUntil("followed") { texts(follow) == listOf("已关注") }
        assertTrue(3 in held(2, "follows"))

        // A row in the user page's works list opens the audio detail; this work is audio 5.
        row(page.findViewById(R.id.rvDynamic), "写给十年后的自己。").performClick()
        val detail = shadowOf(page).nextStartedActivity
        assertEquals(VideoContentReadActivity::class.java.name, detail.component!!.className)
        assertEquals(5, detail.getIntExtra("KEY_AUDIO_ID", 0))
    }

    @Test
    fun userTabsHonourThePrivacySettings() {
        // Opened as a guest; privacy follows the author's settings, not who is looking.
        val page = userPage(3) // 夜听: likes private, follows public
        val screen = page.window.decorView
        waitUntil("夜听's page") { texts(screen).containsAll(listOf("夜听", "写给十年后的自己。")) }
        page.findViewById<View>(R.id.layout_tab_2).performClick()
        waitUntil("the privacy placeholder") { texts(screen).contains("该用户设置了隐私，不可查看") }
        // The likes tab shows only the placeholder, none of the author's works.
        assertFalse(texts(screen).contains("写给十年后的自己。"))
        page.findViewById<View>(R.id.layout_tab_3).performClick()
        waitUntil("夜听's follows") { texts(screen).containsAll(listOf("小鹿", "阿声")) }
        page.findViewById<View>(R.id.layout_tab_2).performClick()
        page.findViewById<View>(R.id.layout_tab_1).performClick()
        waitUntil("the works again") { texts(screen).contains("写给十年后的自己。") }
        // Going back to works must clear the privacy placeholder left by the likes tab.
        assertFalse(texts(screen).contains("该用户设置了隐私，不可查看"))

        val open = userPage(2) // 阿声: likes public
        waitUntil("阿声's page") { texts(open.window.decorView).contains("阿声") }
        open.findViewById<View>(R.id.layout_tab_2).performClick()
        waitUntil("阿声's likes") { texts(open.window.decorView).containsAll(listOf("夜听", "给未来的自己")) }
    }

    @Test
    fun moreShieldsTheUserAndTheFeedsLeaveThemOut() {
        val guest = userPage(3)
        guest.findViewById<View>(R.id.tvMore).performClick()
        // As a guest, the More button only sends to login.
        assertEquals(LoginActivity::class.java.name, shadowOf(guest).nextStartedActivity.component!!.className)

        loginAs("13800000001")
        val page = userPage(3)
        page.findViewById<View>(R.id.tvMore).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Lets the popup's list lay out its rows before row searches them.
        shadowOf(Looper.getMainLooper()).idle()
        row(popup.contentView.findViewById(R.id.rvMore), "屏蔽").performClick()
        waitUntil("the shield toast") { ShadowToast.getTextOfLatestToast() == "屏蔽成功" }
        // Shielding stores user 3 in user 1's shielded list on the server.
        assertEquals(listOf(3), held(1, "shielded"))

        // A fresh main activity reloads the recommend feed, which is now built with the shield in
        // place.
        launch()
        val feed = RecommendFragment.sRecommendFragment.requireView().findViewById<RecyclerView>(R.id.rvRecommend)
        waitUntil("the recommend feed") { feed.adapter!!.itemCount > 0 }
        @Suppress("UNCHECKED_CAST")
        val authors = (feed.adapter as BaseRecyclerViewAdapter<AudioItemData, *>).dataList.map { it.author_name }
        assertEquals(listOf("微风", "小鹿", "阿声", "阿声"), authors)
    }
}
