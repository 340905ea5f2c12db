package com.tool.audio

import androidx.fragment.app.DialogFragment
import org.junit.Test

/**
 * The start command's host (README), not a test: launches the app's launcher activity against the backend
 * replacement, lets the first screen load its data, and prints what the screen shows, top to bottom.
 */
class StartApp : AppTest() {

    @Test
    fun run() {
        val main = launch().get()
        val end = System.currentTimeMillis() + 3_000
        // Used as a plain three second wait that keeps idling the looper; it ends well within
        // waitUntil's ten second limit.
        waitUntil("the first screen's data") { System.currentTimeMillis() > end }
        println("==== ${main.title} ====")
        texts(main.window.decorView).forEach(::println)
        // Dialogs have their own windows, outside the activity's decor view, so they are printed
        // apart.
        main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { dialog ->
            println("==== dialog ====")
            dialog.dialog?.window?.let { texts(it.decorView).forEach(::println) }
        }
    }
}
