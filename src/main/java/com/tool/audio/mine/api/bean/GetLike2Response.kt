/*
 * Response whose nullable content holds a total count and a list of audio entries with topic,
 * share and author fields.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class GetLike2Response : BaseResponse(){
    var content: ContentDTO? = null

    class ContentDTO {
        /**
         * Unlike the list in GetDynamicResponse, this one starts null, so check both content and
         * list.
         */
        var list: List<ListDTO>? = null
        var total_number = 0

        class ListDTO {
            var audio_id = 0
            var title = ""
            var audio_share_url = ""
            var introduction = ""
            var subtitle = ""
            var audio_path = ""
            var topic_id = 0
            var author_id = 0
            var create_time = 0
            var cover = ""
            var author_name = ""
            var author_avatar = ""
        }
    }
}
