/*
 * Response with one topic's details: content is a nullable TopicInfoDTO holding the topic's id,
 * name, counts, type, cover, creation time and status.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class TopicInfoResponse : BaseResponse() {
    class TopicInfoDTO {
        var topic_id = 0
        /**
         * Unlike TopicResponse.TopicDTO, name and cover are nullable here, so readers must
         * null-check them.
         */
        var topic_name: String? = null
        var topic_num = 0
        var topic_heat = 0
        var topic_type = 0
        var cover: String? = null
        var create_time = 0
        var status = 0
    }
    
    var content: TopicInfoDTO? = null
}
