package com.tool.audio

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tool.audio.framework.crash.NoMoreDataWithoutLoadingViewClassicsFooter
import com.tool.audio.tools.retrofit.RetrofitOkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun onCreateBuildsTheClientAndTheRefreshDefaults() {
        val app = RuntimeEnvironment.getApplication()
        // The test's application is the app's own, so App.onCreate has run and set instance.
        assertTrue(App.instance === app)
        // The client's base URL is the server property with a trailing slash added.
        assertEquals(System.getProperty("audio.server.url") + "/", RetrofitOkHttpClient.retrofit.baseUrl().toString())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = SmartRefreshLayout(activity)
        activity.setContentView(layout)
        // A refresh layout built after start gets the app's default footer without setting one.
        assertTrue(layout.refreshFooter is NoMoreDataWithoutLoadingViewClassicsFooter)
    }
}
