/*
 * Request to collect or uncollect one audio, chosen by s_type.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class CollectAudioRequest : BaseRequest() {
    var audio_id = 0
    var s_type = 0//0=對audio收藏1=對audio取消收藏
}
