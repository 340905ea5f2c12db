/*
 * Response bean for adding a comment; content holds the created comment and stays null unless the
 * response fills it.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class AddCommentsResponse : BaseResponse() {
    var content: AddCommentsDTO? = null

    /**
     * AudioCommentsResponse reuses this type as its list item, so any field change affects both
     * calls.
     */
    class AddCommentsDTO {
        var id = 0
        var author_id = 0
        var uid = 0
        var audio_id = 0
        var content: String = ""
        var create_time = 0
        var from_author_id = 0
        var author_name: String = ""
        var author_avatar: String = ""
        var reply_number = 0
        var follow_number = 0
        var is_follow = 0
        var is_author = 0
    }
}
