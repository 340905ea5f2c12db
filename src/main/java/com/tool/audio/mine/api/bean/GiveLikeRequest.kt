/*
 * Request of three integer fields, audio_id, comments_id and s_type, defaulting to zero.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GiveLikeRequest : BaseRequest(){
    var audio_id = 0
    var comments_id = 0
    var s_type = 0
}
