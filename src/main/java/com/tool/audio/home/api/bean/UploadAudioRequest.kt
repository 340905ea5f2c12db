/*
 * Request body for an audio upload that links the audio to a topic_id, with cover, title,
 * introduction and audio_path strings that default to empty.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class UploadAudioRequest : BaseRequest() {
    var topic_id = 0
    var cover = ""
    var title = ""
    var introduction = ""
    var audio_path = ""
}
