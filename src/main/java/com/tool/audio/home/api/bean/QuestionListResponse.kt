/*
 * Question bank list reply: each bank has an id, title and cover, plus is_show, user_number and
 * user_status as integers and create_time as an Int.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class QuestionListResponse : BaseResponse() {
    var content: List<QuestionListDTO>? = null

    class QuestionListDTO {
        /**
         * create_time : 1698140386
         * id : 4
         * is_show : 1
         * user_number : 1
         * user_status : 1
         * title : title1
         * cover : https:46546.png
         */
        var create_time = 0
        var id = 0
        var is_show = 0
        var user_number = 0
        var user_status = 0
        var title = ""
        var cover = ""
    }
}
