/*
 * Runs whatever callback the shared reference holds at click time; it must be set before any
 * click.
 */
package com.tool.audio.ui

import android.view.View
import java.util.concurrent.atomic.AtomicReference

class RecorCallbackClickListener(val cb: AtomicReference<(() -> Unit)?>) : View.OnClickListener {
    override fun onClick(view: View?) {
        cb.get()!!.invoke()
    }
}
