/*
 * Audio list reply whose mutable content list stays null until a reply fills it.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseResponse

class AudioListResponse : BaseResponse() {

    var content: MutableList<AudioItemData>? = null


}
