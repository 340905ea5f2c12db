/*
 * Reply result; content reuses ReplyResponse.ReplyDTO, so both share one shape.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class CommentReplyResponse : BaseResponse() {
    var content: ReplyResponse.ReplyDTO? = null
}
