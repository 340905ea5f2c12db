/*
 * Response for a topic list: content is a nullable list of TopicDTO entries, and each entry pairs
 * the topic's fields with integer jump_id and jump_type values whose meaning is left to the code
 * that reads them.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class TopicResponse : BaseResponse() {
    class TopicDTO {
        var topic_id = 0
        var topic_name = ""
        var topic_num = 0
        var topic_heat = 0
        var topic_type = 0
        var jump_id = 0
        var jump_type = 0
        var cover = ""
    }
    
    var content: List<TopicDTO>? = null
}
