/*
 * Response whose nullable content carries an author profile with focus, like and push status
 * fields and a token.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class ModifyPermissionsResponse : BaseResponse(){
    var content: ModifyPermissionsDTO? = null

    class ModifyPermissionsDTO{
        var author_id = 0
        var author_name = ""
        var comment_status = 0
        var end_time = 0
        var focus_status = 0
        var is_register = 0
        var like_status = 0
        var publish_status = 0
        var push_status = 0
        /**
         * These strings start empty rather than null, unlike the LoginResponse fields.
         */
        var mobile = ""
        var introduction = ""
        var author_avatar = ""
        var author_number = ""
        var wx_name = ""
        var token =""
    }
}
