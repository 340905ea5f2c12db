/*
 * Response to a submitted test result; when content is present, it carries one cover string and
 * one url string.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class TestResultResponse : BaseResponse() {
    class TestResultDTO {
        var cover = ""
        var url = ""
    }
    
    var content: TestResultDTO? = null
}
