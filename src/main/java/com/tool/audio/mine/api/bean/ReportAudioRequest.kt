/*
 * A BaseRequest that carries an audio id with title and content text.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class ReportAudioRequest: BaseRequest() {
    var audio_id = 0
    var title = ""
    var content = ""
}
