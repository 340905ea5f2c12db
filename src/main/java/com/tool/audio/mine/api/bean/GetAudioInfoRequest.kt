/*
 * Request body for getAudioInfo; audio_id selects the audio whose details return.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GetAudioInfoRequest : BaseRequest() {
    var audio_id = 0
}
