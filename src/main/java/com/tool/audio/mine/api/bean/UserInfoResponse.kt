/*
 * Response holding one user's profile text, counts and status flags on top of BaseResponse;
 * content is nullable, so callers must check it before reading any field.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class UserInfoResponse : BaseResponse() {

    var content: UserInfoDTO? = null

    /**
     * Number fields default to 0 and text fields to empty strings, token included.
     */
    class UserInfoDTO {
        var author_id = 0
        var author_name = ""
        var mobile = ""
        var introduction = ""
        var author_avatar = ""
        var publish_status = 0
        var focus_status = 0
        var like_status = 0
        var focus_number = 0
        var like_number = 0
        var dynamic_number = 0
        var comment_status = 0
        var status = 0
        var author_number = ""
        var wx_name = ""
        var gender = 0
        var wx_avatar = ""
        var author_follow_status = 0
        var token = ""

    }
}
