/*
 * Response for a user search: content is a nullable list of SearchUserDTO entries, each with an
 * author's id, name, avatar, follow status and follow number as plain integer or string vars.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class SearchUserResponse : BaseResponse() {
    class SearchUserDTO {
        var author_id = 0
        var author_name = ""
        var author_avatar = ""
        var author_follow_status = 0
        var follow_number = 0
    }
    
    var content: List<SearchUserDTO>? = null
}
