/*
 * Reply request body; level starts at 2 unless the caller changes it.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class CommentReplyRequest : BaseRequest() {
    var audio_id = 0
    var uid = 0
    var comments_id = 0
    var from_author_id = 0
    var content: String = ""
    var level = 2
}
