/*
 * Covers the search screen under Robolectric against the test server from AppTest: the hint and
 * hot topics, search history kept in shared preferences, the content, users and topics tabs,
 * paging, and replies that arrive late. Searches are started the way the keyboard's search key
 * starts them, through onEditorAction with IME_ACTION_SEARCH on the box. All three tabs show their
 * results in one RecyclerView, rvSearchResult, so the tests read its texts and children after
 * switching tabs through the CommonTabLayout's tab views. The tall screen set on the class keeps
 * enough rows laid out for getChildAt and texts to reach them.
 */
package com.tool.audio.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.home.ui.SearchActivity
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.mine.ui.DynamicInfoActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import com.tool.audio.tools.SharedPreferencesTool
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Sets a 2400dp screen height. RecyclerView creates children only for rows that fit on screen, and
 * the tests read rows through getChildAt.
 */
@Config(qualifiers = "h2400dp")
class SearchTest : AppTest() {

    /** The home page's search entry: the hint and hot topics, then a search shows the content tab's results. */
    @Test
    fun searchFromTheHomePageShowsTheContent() {
        val main = launch().get()
        // The search entry on the home page starts SearchActivity.
        main.findViewById<View>(R.id.layout_to_message_page).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component!!.className)
        val search = start(intent).get()
        val box = search.findViewById<EditText>(R.id.etContent)
        val hot = search.findViewById<RecyclerView>(R.id.rvHotRecommend)
        // Five hot topics are expected.
        waitUntil("the hint and the hot topics") { box.hint == "给未来的自己" && hot.adapter!!.itemCount == 5 }
        // Hot topic rows also show heat and topic counts; filtering those out leaves the titles.
        assertEquals(listOf("深夜电台", "城市声音", "听·雨夜的旋律"), texts(hot).filter { !it.contains("热度") && !it.contains("条话题") }.take(3))

        box.setText("城市")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        waitUntil("the content results") { results.adapter!!.itemCount > 0 }
        // Tabs 0, 1 and 2 are content, users and topics, in that order.
        assertEquals(listOf("内容", "用户", "话题"), (0..2).map { tabs(search).getTitleView(it).text.toString() })
        // Each result row gives three texts. Dropping index i where i % 3 is 1 keeps the first and
        // third text of each row, so two rows give these four.
        assertEquals(listOf("阿声", "城市夜归人", "夜听", "清晨第一声鸟鸣"), texts(results).filterIndexed { i, _ -> i % 3 != 1 })
    }

    /** History: kept on leaving, two shown or all, one removed, all cleared after confirming; the hint searches an empty box. */
    @Test
    fun historyIsKeptShownRemovedAndCleared() {
        var search = open()
        val box = search.findViewById<EditText>(R.id.etContent)
        // The hint rotates; the test waits for the first hint and then for the next one.
        waitUntil("the rotating hint") { box.hint == "给未来的自己" }
        waitUntil("the next hint") { box.hint == "雨夜的旋律" }
        // Searching with an empty box searches the hint and puts it into the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("雨夜的旋律", box.text.toString())
        for (word in listOf("风", "小星星")) {
            box.setText(word)
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        // Cancel closes the screen, and the history has to outlive it.
        search.findViewById<View>(R.id.tvCancel).performClick()
        assertTrue(search.isFinishing)

        search = open()
        // After the heading come the newest two words, then the link to show all.
        assertEquals(listOf("小星星", "风", "查看全部搜索记录"), texts(search.findViewById(R.id.svSearchHistory)).drop(1).take(3))
        search.findViewById<View>(R.id.tvSearchRecord).performClick()
        // Showing all lists every word, newest first.
        waitUntil("all the history") { history(search) == listOf("小星星", "风", "雨夜的旋律") }
        // With all words shown, the same label turns into clear-all.
        assertEquals("清除全部搜索记录", search.findViewById<TextView>(R.id.tvSearchRecord).text)
        // Row 1 is 风, so its remove icon takes that word out.
        search.findViewById<RecyclerView>(R.id.rvSearch).getChildAt(1).findViewById<View>(R.id.ivRemoveContent).performClick()
        waitUntil("one removed") { history(search) == listOf("小星星", "雨夜的旋律") }

        // Tapping a history word searches it again and puts it in the box.
        search.findViewById<RecyclerView>(R.id.rvSearch).getChildAt(0).findViewById<View>(R.id.tvContent).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        waitUntil("the search again") { texts(results).contains("晚安故事：小星星") }
        assertEquals("小星星", search.findViewById<EditText>(R.id.etContent).text.toString())

        search.findViewById<View>(R.id.ivClearContent).performClick()
        search.findViewById<View>(R.id.ivRemoveAll).performClick()
        waitUntil("the confirm dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Remove-all takes effect only after the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil("no history") { !search.findViewById<View>(R.id.rvSearch).isShown }
        // The stored history is cleared as well, not only hidden.
        assertEquals("", SharedPreferencesTool.getSharedPreferencesString("HISTORICAL_RECORD"))
    }

    /** The users and topics tabs need a login; users can be followed from their row; rows open what they name; a new word reaches every tab. */
    @Test
    fun tabsNeedALoginAndRowsOpenWhatTheyName() {
        var search = open()
        search.findViewById<EditText>(R.id.etContent).setText("夜")
        search.findViewById<EditText>(R.id.etContent).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var results = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        waitUntil("the content results") { results.adapter!!.itemCount > 0 }
        val content = texts(results)
        // A guest taps tab 1, users.
        tab(search, 1).performClick()
        val second = System.currentTimeMillis() + 1000
        // A full second of real time gives a reply room to arrive. The list still showing the
        // content results means the guest's tab switch loaded nothing.
        waitUntil("a second") { System.currentTimeMillis() > second }
        assertEquals(content, texts(results))

        // A row's content text opens the audio it names, here id 6.
        results.getChildAt(0).findViewById<View>(R.id.tvContent).performClick()
        shadowOf(search).nextStartedActivity.let {
            assertEquals(VideoContentReadActivity::class.java.name, it.component!!.className)
            assertEquals(6, it.getIntExtra("KEY_AUDIO_ID", 0))
        }
        // The author text in the same row opens that author's page, here id 4.
        results.getChildAt(0).findViewById<View>(R.id.tvAuthor).performClick()
        shadowOf(search).nextStartedActivity.let {
            assertEquals(DynamicInfoActivity::class.java.name, it.component!!.className)
            assertEquals(4, it.getIntExtra("AUTHOR_ID", 0))
        }

        loginAs("13800000001")
        search = open()
        search.findViewById<EditText>(R.id.etContent).setText("夜")
        search.findViewById<EditText>(R.id.etContent).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        results = search.findViewById(R.id.rvSearchResult)
        waitUntil("the content results") { results.adapter!!.itemCount > 0 }
        tab(search, 1).performClick()
        // Once logged in, the users tab loads its own list, which starts with 夜听.
        waitUntil("the users") { texts(results).firstOrNull() == "夜听" }
        val follow = results.getChildAt(0).findViewById<TextView>(R.id.tvFocus)
        assertEquals("关注", follow.text)
        follow.performClick()
        // The label turns to followed once the server accepts the follow.
        waitUntil("the follow") { results.getChildAt(0).findViewById<TextView>(R.id.tvFocus).text == "已关注" }
        // User 1's follows on the server gain 3 after the 2 already there; the next tap takes 3
        // out again.
        assertTrue(server.userJson(1)!!.contains("\"follows\":[2,3]"))
        results.getChildAt(0).findViewById<View>(R.id.tvFocus).performClick()
        waitUntil("the unfollow") { results.getChildAt(0).findViewById<TextView>(R.id.tvFocus).text == "关注" }
        assertTrue(server.userJson(1)!!.contains("\"follows\":[2]"))

        tab(search, 2).performClick()
        waitUntil("the topics") { texts(results).contains("深夜电台") }
        // A topic row opens its topic, here id 1.
        results.getChildAt(0).performClick()
        shadowOf(search).nextStartedActivity.let {
            assertEquals(TopicActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("TOPIC_ID", 0))
        }
        search.findViewById<EditText>(R.id.etContent).setText("城市")
        search.findViewById<EditText>(R.id.etContent).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A new word searched while on the topics tab reloads the topics for it and drops the old
        // word's topics.
        waitUntil("the new word's topics") { texts(results).contains("城市声音") && !texts(results).contains("深夜电台") }
        tab(search, 0).performClick() // the content tab loads the new word too
        waitUntil("the new word's content") {
            texts(results).filterIndexed { i, _ -> i % 3 != 1 } == listOf("阿声", "城市夜归人", "夜听", "清晨第一声鸟鸣")
        }
    }

    /** No match shows the empty view; loading more past the last page keeps the results. */
    @Test
    fun noMatchShowsTheEmptyViewAndLoadingMoreKeepsTheResults() {
        val search = open()
        val box = search.findViewById<EditText>(R.id.etContent)
        // A word with no match.
        box.setText("没有这个词")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The empty view sits in includeData and shows only its one text.
        waitUntil("the empty view") { texts(search.findViewById(R.id.includeData)) == listOf("暂无内容") }

        box.setText("夜")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        // Six results for 夜 make up the whole set.
        waitUntil("the results") { results.isShown && results.adapter!!.itemCount == 6 }
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // autoLoadMore asks for the next page, as scrolling to the end would.
        refresh.autoLoadMore()
        waitUntil("the end") { !refresh.isLoading }
        // Past the last page, the count stays at six and the list is not swapped for the empty
        // view.
        assertEquals(6, results.adapter!!.itemCount)
        assertTrue(results.isShown)
    }

    /** Replies that come after the user moved on: an older word's reach no tab, another tab's wait for their tab. */
    @Test
    fun lateRepliesShowNeitherAnOlderWordNorUnderAnotherTab() {
        loginAs("13800000001")
        val search = open()
        val box = search.findViewById<EditText>(R.id.etContent)
        val results = search.findViewById<RecyclerView>(R.id.rvSearchResult)
        box.setText("夜")
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The tab switch comes before 夜's content reply arrives.
        tab(search, 1).performClick() // before 夜's content is in
        box.setText("城市")
        // The new word comes before 夜's users reply, which must then not fill the users tab.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH) // before 夜's users are in
        // No user matches 城市, so the empty view shows.
        waitUntil("no user named 城市") { texts(search.findViewById(R.id.includeData)) == listOf("暂无内容") }
        tab(search, 0).performClick()
        val content = listOf("阿声", "城市夜归人", "夜听", "清晨第一声鸟鸣")
        waitUntil("城市's content") { texts(results).filterIndexed { i, _ -> i % 3 != 1 } == content }

        tab(search, 2).performClick()
        tab(search, 0).performClick() // before 城市's topics are in
        // After settle, the topics reply for 城市 has arrived while the content tab is showing.
        settle() // 城市's topics are in
        // The topics reply did not replace the content rows.
        assertEquals(content, texts(results).filterIndexed { i, _ -> i % 3 != 1 })
        tab(search, 2).performClick()
        // Only 100 ms of main-looper time pass before the topics for 城市 are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(texts(results).contains("城市声音"))
    }

    /**
     * Starts a fresh SearchActivity; words searched earlier in the same test come back as history.
     */
    private fun open(): Activity =
        start(Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)).get()

    private fun tabs(search: Activity) = search.findViewById<CommonTabLayout>(R.id.tabSearch)

    /**
     * The tab layout's first child holds the tab views, so index picks tab 0, 1 or 2.
     */
    private fun tab(search: Activity, index: Int) = (tabs(search).getChildAt(0) as ViewGroup).getChildAt(index)

    /**
     * Texts of the history rows, newest first.
     */
    private fun history(search: Activity) = texts(search.findViewById(R.id.rvSearch))
}
