/*
 * Comment-list response: content wraps total_number and a list of AddCommentsDTO items.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class AudioCommentsResponse : BaseResponse() {
    var content: GetAudioCommentsDTO? = null

    class GetAudioCommentsDTO {
        var total_number = 0
        var list: MutableList<AddCommentsResponse.AddCommentsDTO> = ArrayList()
    }
}
