/*
 * Response whose content is a list of author entries, empty rather than null by default.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class GetFocusResponse : BaseResponse(){
    var content: List<GetFocusDTO> = ArrayList()

    class GetFocusDTO{
        var author_id = 0
        // Starts at 1, not 0 like the other numbers.
        var author_follow_status = 1
        var author_name = ""
        var author_avatar = ""
        var introduction = ""
    }
}
