/*
 * Request body for one audio's comment list; both fields default to 0.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GetAudioCommentsRequest : BaseRequest() {
    var audio_id = 0
    var p = 0
}
