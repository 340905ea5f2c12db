/*
 * Carries comment, audio and reply ids; each stays 0 unless set.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class DeleteCommentRequest : BaseRequest() {
    var comments_id = 0
    var audio_id = 0
    var reply_id = 0
}
