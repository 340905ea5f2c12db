/*
 * Response for an audio search: it extends BaseResponse and adds a nullable content list of
 * AudioItemData entries, while SearchAudioDTO holds the per-item fields as plain vars with zero or
 * empty-string defaults.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.data.AudioItemData
import com.tool.audio.framework.mvvmbase.BaseResponse

class SearchAudioResponse : BaseResponse() {
    class SearchAudioDTO {
        var id = 0
        var category_id = 0
        var category_sub_id = 0
        var title = ""
        var audio_share_url = ""
        var introduction = ""
        var subtitle = ""
        var author_id = 0
        var create_time = 0
        var cover = ""
        var author_name = ""
        var author_avatar = ""
    }
    
    /**
     * Stays null until the response is filled in, so callers must handle both null and an empty
     * list.
     */
    var content: List<AudioItemData>? = null
}
