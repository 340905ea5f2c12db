/*
 * Request body naming the audio_id that deleteAudio sends for removal.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class DeleteAudioRequest : BaseRequest() {
    var audio_id = 0
}
