/*
 * Upload result; content is nullable, so check it before reading filepath or file_url.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class UploadResponse : BaseResponse() {

    var content: UploadDTO? = null

    class UploadDTO {
        var filepath = ""
        var file_url = ""

    }
}
