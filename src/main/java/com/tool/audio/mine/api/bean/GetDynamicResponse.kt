/*
 * Holds a response whose nullable content pairs a total count with a list of audio entries, each
 * with author and cover fields.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class GetDynamicResponse : BaseResponse() {
    /**
     * Null until assigned, so check it before reading total_number or list.
     */
    var content: GetDynamicDTO? = null

    class GetDynamicDTO {
        var total_number = 0
        var list: List<ListDTO> = ArrayList()

        class ListDTO {
            var audio_id = 0
            var author_id = 0
            var create_time = 0
            var is_listen = 0
            var status = 0
            var audio_path = ""
            var introduction = ""
            var title = ""
            var cover = ""
            var author_name = ""
        }
    }
}
