/*
 * Reply list response built on BaseResponse; content starts as an empty mutable list, so it can be
 * iterated before anything fills it.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class ReplyResponse: BaseResponse() {
    var content: MutableList<ReplyDTO> = mutableListOf()

    /**
     * Each reply entry's fields default to zero or an empty string until they are set.
     */
    class ReplyDTO {
        var id = 0
        var author_id = 0
        var audio_id = 0
        var content = ""
        var create_time = 0
        var uid = 0
        var comments_id = 0
        var from_author_id = 0
        var author_name = ""
        var author_avatar = ""
        var is_author = 0
        var is_follow = 0
        var follow_number = 0
        var from_author_name = ""
        var is_author_follow = 0
    }
}
