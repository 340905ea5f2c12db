/*
 * Response whose nullable content holds an author profile, several integer status fields and a
 * token string.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class LoginResponse : BaseResponse(){
    var content: LoginDTO? = null

    class LoginDTO{
        /**
         * Every String field here is nullable and starts null, unlike the empty-string defaults in
         * ModifyPermissionsResponse.
         */
        var author_avatar: String? = null
        var author_id = 0
        var author_name: String? = null
        var author_number: String? = null
        var comment_status = 0
        var gender = 0
        var introduction: String? = null
        var is_register = 0
        var login_type = 0
        var mobile: String? = null
        var publish_status = 0
        var token: String? = null
        var wx_name: String? = null
    }
}
