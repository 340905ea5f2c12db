/*
 * Recommended search term reply: each entry holds only a name, which defaults to an empty string.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class RecommendContentResponse : BaseResponse() {

    var content: MutableList<RecommendContentDTO>? = null

    class RecommendContentDTO {
        /**
         * name : name
         */

        var name: String = ""
    }
}
