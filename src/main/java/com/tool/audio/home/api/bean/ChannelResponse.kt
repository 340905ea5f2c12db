/*
 * Channel list reply: each entry holds an id, name, cover, listen count and an audio count given
 * as text.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class ChannelResponse : BaseResponse() {

    var content: List<ChannelDTO>? = null

    class ChannelDTO {
        /**
         * id : 1
         * name : name
         */
        var id = 0
        var listen_number = 0
        var name = ""
        var cover = ""
        var audio_number_text = ""
    }
}
