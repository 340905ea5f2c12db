/*
 * Tests of the topic square tab and the topic detail page against the test server's data. They
 * check the texts each row shows, which activity a tap starts and with which extras, and how
 * refresh and load-more change the lists. Taps are checked through the shadow's record of started
 * intents, without opening the target. A quiz topic's tap depends on the login state, so one test
 * runs the taps as a guest and again after logging in.
 */
package com.tool.audio.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.home.ui.AnswerQuestionsActivity
import com.tool.audio.home.ui.QuestionListActivity
import com.tool.audio.home.ui.TopicActivity
import com.tool.audio.home.ui.TopicFragment
import com.tool.audio.mine.ui.LoginActivity
import com.tool.audio.mine.ui.VideoContentReadActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tall screen lays out all five ranked topics and all four audio rows at once, so childCount can
 * reach the counts waited for.
 */
@Config(qualifiers = "h2400dp")
class TopicTest : AppTest() {

    /** The home tab Topic shows the banner and the ranked topics; a tap on a topic opens it. */
    @Test
    fun topicSquareOpensTheTappedTopic() {
        val main = launch().get()
        // The third bottom tab opens the topic square.
        main.findViewById<View>(R.id.layout_tab_3).performClick()
        frames(main)
        val list = TopicFragment.sTopicFragment.requireView().findViewById<RecyclerView>(R.id.rvTopic)
        // childCount counts laid-out rows only, so reaching 5 means all ranked topics are bound on
        // screen.
        waitUntil("the ranked topics") { list.childCount == 5 }
        // Each row gives its name, topic count and heat; the first three rows carry no rank text,
        // while the fourth and fifth begin with their rank "4" and "5".
        assertEquals(
            listOf("深夜电台", "4条话题", "139热度", "城市声音", "2条话题", "82热度", "听·雨夜的旋律", "0条话题", "60热度",
                "4", "趣味测试", "0条话题", "40热度", "5", "测一测你的情绪颜色", "0条话题", "30热度"),
            texts(list)
        )
        // The banner loads apart from the list, so it is awaited on its own.
        waitUntil("the banner") { bannerImage() != null }

        list.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TopicActivity::class.java.name, intent.component!!.className)
        // The first row is topic 1; the default 0 would show up if the extra were missing.
        assertEquals(1, intent.getIntExtra("TOPIC_ID", 0))
    }

    /** The topic detail: name, count and heat, its audios; a row opens the audio. */
    @Test
    fun topicDetailListsItsAudios() {
        // Opens the detail directly with topic 1, the same topic the square's first row opens.
        val topic = start(Intent(RuntimeEnvironment.getApplication(), TopicActivity::class.java).putExtra("TOPIC_ID", 1)).get()
        val rows = topic.findViewById<RecyclerView>(R.id.rv_user_search_result)
        // Four audio rows, matching the "4" shown as the topic count.
        waitUntil("the topic's audios") { rows.childCount == 4 }
        assertEquals("深夜电台", topic.findViewById<TextView>(R.id.tv_topic_name).text)
        assertEquals("4", topic.findViewById<TextView>(R.id.tv_topic_num).text)
        assertEquals("139", topic.findViewById<TextView>(R.id.tv_topic_hot_degree).text)
        // Each row yields three texts; dropping index i % 3 == 1 keeps each row's first and third,
        // here author then title, e.g. "微风" and "晚安故事：小星星" from row 0.
        assertEquals(listOf("微风", "晚安故事：小星星", "夜听", "给未来的自己", "小鹿", "海边的风", "阿声", "雨夜的旋律"),
            texts(rows).filterIndexed { i, _ -> i % 3 != 1 })

        // The second row ("夜听", "给未来的自己") is audio 5.
        rows.getChildAt(1).performClick()
        val intent = shadowOf(topic).nextStartedActivity
        assertEquals(VideoContentReadActivity::class.java.name, intent.component!!.className)
        assertEquals(5, intent.getIntExtra("KEY_AUDIO_ID", 0))
    }

    /** Topics and the banner go by jump_type: 1 topic, 2 audio, 3 quiz list, 4 the quiz after login. */
    @Test
    fun tapsGoByJumpType() {
        var main = launch().get()
        main.findViewById<View>(R.id.layout_tab_3).performClick()
        frames(main)
        var list = TopicFragment.sTopicFragment.requireView().findViewById<RecyclerView>(R.id.rvTopic)
        waitUntil("the ranked topics") { list.childCount == 5 }
        // Topic taps start activities from main, so each tap reads main's next started intent.
        fun tap(view: View): Intent {
            Thread.sleep(1000) // the app lets one tap a second through
            view.performClick()
            return shadowOf(main).nextStartedActivity
        }
        // Row 2 has jump_type 2 and opens audio 1 instead of a topic page.
        tap(list.getChildAt(2)).let {
            assertEquals(VideoContentReadActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("KEY_AUDIO_ID", 0))
        }
        // Row 3 opens the quiz list; as a guest, row 4 opens the login page in place of the quiz.
        assertEquals(QuestionListActivity::class.java.name, tap(list.getChildAt(3)).component!!.className)
        assertEquals(LoginActivity::class.java.name, tap(list.getChildAt(4)).component!!.className)
        waitUntil("the banner") { bannerImage() != null }
        // The banner's item also goes to audio 1.
        tap(bannerImage()!!).let {
            assertEquals(VideoContentReadActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("KEY_AUDIO_ID", 0))
        }

        // After logging in the tab is opened in a new launch, and main and list are reassigned, so
        // tap() reads the new activity's intents.
        loginAs("13800000001")
        main = launch().get()
        main.findViewById<View>(R.id.layout_tab_3).performClick()
        frames(main)
        list = TopicFragment.sTopicFragment.requireView().findViewById(R.id.rvTopic)
        waitUntil("the ranked topics") { list.childCount == 5 }
        // Logged in, the same row opens the quiz itself with its bank id and title.
        tap(list.getChildAt(4)).let {
            assertEquals(AnswerQuestionsActivity::class.java.name, it.component!!.className)
            assertEquals(1, it.getIntExtra("BANK_ID", 0))
            assertEquals("测一测你的情绪颜色", it.getStringExtra("TITLE"))
        }
    }

    /** Refresh reloads the first page in place; loading more past the end keeps the list. */
    @Test
    fun refreshAndLoadMoreKeepOneList() {
        val main = launch().get()
        main.findViewById<View>(R.id.layout_tab_3).performClick()
        frames(main)
        val page = TopicFragment.sTopicFragment.requireView()
        val list = page.findViewById<RecyclerView>(R.id.rvTopic)
        waitUntil("the ranked topics") { list.childCount == 5 }
        // Another user's collect on audio 6 changes server data mid-test, so a refresh has
        // something new: the first row's heat goes from 139 to 140.
        asUser("13800000003", "/api/v1/audio/collect", """{"audio_id":6,"s_type":1}""")

        page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        // Index 2 is the first row's heat text.
        waitUntil("the new heat") { texts(list)[2] == "140热度" }
        page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitUntil("the end of the list") { !page.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading }
        // The refresh replaced the first page in place and load-more found no further page, so the
        // adapter still holds 5 items.
        assertEquals(5, list.adapter!!.itemCount)

        // Topic 2 has two audios; the same refresh and load-more must leave exactly those two.
        val topic = start(Intent(RuntimeEnvironment.getApplication(), TopicActivity::class.java).putExtra("TOPIC_ID", 2)).get()
        val rows = topic.findViewById<RecyclerView>(R.id.rv_user_search_result)
        waitUntil("the topic's audios") { rows.childCount == 2 }
        val refresh = topic.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoRefresh()
        waitUntil("the refresh") { !refresh.isRefreshing }
        refresh.autoLoadMore()
        waitUntil("the end of the list") { !refresh.isLoading }
        assertEquals(2, rows.adapter!!.itemCount)
    }

    /** The banner's image (the youth Banner holds it in its pager). */
    private fun bannerImage(): ImageView? {
        // Depth-first search for the first ImageView with a click listener, skipping images
        // without one; it yields null until the banner has bound an item.
        fun find(v: View): ImageView? = when {
            v is ImageView && v.hasOnClickListeners() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(TopicFragment.sTopicFragment.requireView().findViewById(R.id.banner))
    }

    /** Another phone's user, logged in with [phone], posts [body] to [path] meanwhile. */
    private fun asUser(phone: String, path: String, body: String) {
        api(path, body, tokenOf(phone))
    }
}
