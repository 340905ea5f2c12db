/*
 * Copies the given string with the copyContent helper, passing the context held by the base view
 * model.
 */
package com.tool.audio.mine.mvvm.view_model

import com.tool.audio.databinding.MineActivityAboutUsBinding
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.tools.copyContent

class AboutUsViewModel : BaseViewModel<MineActivityAboutUsBinding>() {

    fun copy(str: String) {
        copyContent(mContext, str)
    }
}
