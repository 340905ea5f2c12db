/*
 * Response bean for one audio item's details; content carries ids, counters, display strings and
 * two status ints in a flat AudioInfoDTO. Numbers default to 0 and strings to empty, so an object
 * built without a key reads zero or empty rather than null.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class AudioInfoResponse : BaseResponse() {
    var content: AudioInfoDTO? = null

    class AudioInfoDTO {
        var id = 0
        var audio_id = 0
        var author_id = 0
        var topic_id = 0
        var create_time = 0
        var title: String = ""
        var introduction: String = ""
        var subtitle: String = ""
        var cover: String = ""
        var audio_path: String = ""
        var topic_heat = 0
        var share_num = 0
        var give_num = 0
        var comment_num = 0
        var give_status = 0
        var author_follow_status = 0
        var audio_share_url: String = ""
        var author_name: String = ""
        var topic_name: String = ""
        var info: String = ""
        var author_avatar: String = ""
    }
}
