package com.tool.audio

import android.os.Looper
import com.tool.audio.backend.BackendServer
import java.net.URI
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The backend replacement at the app's server setting (set by surefire), and waiting for the app's async work. */
object TestSupport {

    val server: BackendServer by lazy {
        BackendServer().apply { start(URI(System.getProperty("audio.server.url")).port) }
    }

    /** Runs the main looper until [done] holds, as the phone would while the server answers. */
    fun waitUntil(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
        }
    }
}
