package com.tool.audio

import com.tool.audio.home.ui.RecommendFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainTest : AppTest() {

    @Test
    fun launcherOpensTheHomeTabOnTheRecommendPage() {
        val main = launch().get()
        // Compared by name, so the test needs no reference to the launcher's class.
        assertEquals("com.tool.audio.ui.Main", main.javaClass.name)
        val page = RecommendFragment.sRecommendFragment
        // The title is that of a seeded audio; it shows only after the server's answer is bound.
        waitUntil("recommend cards") { texts(page.requireView()).contains("晚安故事：小星星") }
        // The Recommend page must be the one shown, not only created.
        assertTrue(page.isVisible)
    }
}
