/*
 * Response whose content is a list of AudioItemData, empty by default.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseResponse

class GetLikeResponse : BaseResponse(){
    var content: List<AudioItemData> = ArrayList()
}
