package com.tool.audio.home

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.tool.audio.AppTest
import com.tool.audio.R
import com.tool.audio.home.ui.ChannelActivity
import com.tool.audio.home.ui.ChannelFragment
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tall screen, so the channel lists lay out more rows at once.
 */
@Config(qualifiers = "h1200dp")
class ChannelTest : AppTest() {

    /** The home tab Channel, then a tap on 故事: the player opens there, lists that channel and plays its first audio. */
    @Test
    fun tappedChannelOpensThePlayerOnItsAudios() {
        val main = launch().get()
        main.findViewById<View>(R.id.layout_tab_4).performClick()
        frames(main)
        val grid = ChannelFragment.sChannelFragment.requireView().findViewById<RecyclerView>(R.id.rvChannel)
        waitUntil("the channel grid") {
            // Each channel shows three texts: its name, its audio count and a number.
            texts(grid) == listOf("情感", "2个音频", "1280", "故事", "2个音频", "860", "自然", "2个音频", "420")
        }
        // Child 1 is the second channel, 故事, whose id is 2.
        grid.getChildAt(1).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra("CHANNEL_ID", 0))

        val player = start(intent).get()
        // The player opens on the tapped channel's tab.
        assertEquals("故事", tabs(player).getTitleView(tabs(player).currentTab).text)
        waitUntil("故事's first audio, playing") { playing(card(player, 1)) }
        assertTrue(texts(card(player, 1)).containsAll(listOf("微风", "晚安故事：小星星", "深夜电台")))
    }

    /** Follow on one tab, another tab plays its channel and knows the follow; back flags the feeds. */
    @Test
    fun tabsPlayTheirChannelAndBackFlagsFollowChanges() {
        RecommendFragment.isDataUpdate = false
        FocusFragment.isFocusChange = false
        loginAs("13800000001")
        val player = openChannel(1)
        waitUntil("情感 playing") { playing(card(player, 0)) }
        val focus = card(player, 0).findViewById<TextView>(R.id.tvFocus)
        assertEquals("关注", focus.text)
        focus.performClick()
        waitUntil("the follow of 夜听") { focus.text == "已关注" }
        // The message holds the user's server JSON when the assertion fails.
        assertTrue(server.userJson(1)!!, server.userJson(1)!!.contains("\"follows\":[2,3]"))

        (tabs(player).getTitleView(2).parent as View).performClick()
        frames(player)
        waitUntil("自然 playing") { playing(card(player, 2)) }
        assertTrue(texts(card(player, 2)).contains("海边的风"))
        val list = cards(player, 2)
        // Scrolls to bring the second card into view, where the author's follow state shows.
        list.scrollToPosition(1)
        waitUntil("夜听's card in 自然") { texts(list).contains("清晨第一声鸟鸣") }
        assertTrue(texts(list).contains("已关注"))

        // Back after a follow change marks both feeds for a reload.
        player.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(player.isFinishing)
        assertTrue(RecommendFragment.isDataUpdate)
        assertTrue(FocusFragment.isFocusChange)

        // Cleared so that the next checks see only the second visit, which changes no follows.
        RecommendFragment.isDataUpdate = false
        FocusFragment.isFocusChange = false
        val other = openChannel(2)
        waitUntil("故事 playing") { playing(card(other, 1)) }
        other.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(other.isFinishing)
        assertFalse(RecommendFragment.isDataUpdate)
        assertFalse(FocusFragment.isFocusChange)
    }

    private fun openChannel(id: Int): ChannelActivity {
        val main = launch().get()
        main.findViewById<View>(R.id.layout_tab_4).performClick()
        frames(main)
        val grid = ChannelFragment.sChannelFragment.requireView().findViewById<RecyclerView>(R.id.rvChannel)
        // The seed has three channels.
        waitUntil("the channel grid") { grid.childCount == 3 }
        // Channel ids run 1 to 3 in grid order, hence id - 1.
        grid.getChildAt(id - 1).performClick()
        return start(shadowOf(main).nextStartedActivity).get() as ChannelActivity
    }

    private fun tabs(player: Activity) = player.findViewById<SlidingTabLayout>(R.id.tabChannel)

    private fun cards(player: Activity, index: Int): RecyclerView =
        (player.findViewById<ViewPager>(R.id.viewPager).adapter as FragmentPagerAdapter).getItem(index)
            .requireView().findViewById(R.id.rvChannel)

    /** The card on top of the tab at [index]. */
    private fun card(player: Activity, index: Int): View {
        val list = cards(player, index)
        // Before the list has rows the list itself is returned, so playing() finds no views and
        // reads false.
        return list.getChildAt(0) ?: list
    }

    /** The card shows its duration and the pause button, as it does while its audio plays. */
    private fun playing(card: View): Boolean =
        card.findViewById<TextView>(R.id.max_play_time)?.text == "00:01:00" &&
            shadowOf(card.findViewById<ImageView>(R.id.btn_play).drawable).createdFromResId ==
            R.drawable.fg_main_item_stop
}
