/*
 * Recommended topic reply: each entry gives a topic's id, name, heat, number, type and status,
 * where every field except the name is an integer.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class HotTopicResponse : BaseResponse() {
    var content: List<HotTopicDTO>? = null

    class HotTopicDTO {
        /**
         * status : 1
         * topic_heat : 48
         * topic_id : 14
         * topic_num : 24
         * topic_type : 25
         * topic_name : topic1
         */
        var status = 0
        var topic_heat = 0
        var topic_id = 0
        var topic_num = 0
        var topic_type = 0
        var topic_name = ""
    }
}
