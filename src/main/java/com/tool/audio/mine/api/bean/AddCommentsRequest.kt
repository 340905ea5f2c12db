/*
 * Mutable request fields: an audio id, text content and a uid.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class AddCommentsRequest : BaseRequest() {
    var audio_id = 0
    var content: String = ""
    var uid = 0
}
