package com.tool.audio.ui

import android.os.Environment
import android.view.View

object RecorStorageCheckClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // The storage state is checked but the result is not used
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }
}
