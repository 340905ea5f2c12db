/*
 * System message reply: each entry links an audio (id and name) to an author (id, name and
 * avatar), with an s_type and a create_time. Here create_time is a Long, and the three name fields
 * are nullable.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class MsgResponse : BaseResponse() {
    var content: List<MsgDTO>? = null

    class MsgDTO {
        /**
         * audio_id : 1
         * id : 119
         * create_time : 1571612901
         * author_id : 10297
         * s_type : 1
         * audio_name: name
         */
        var audio_id = 0
        var id = 0
        var create_time: Long = 0
        var author_id = 0
        var s_type = 0
        var audio_name: String? = null
        var author_name: String? = null
        var author_avatar: String? = null
    }
}
