/*
 * Question list reply: each question records its bank by bank_id and bank_name and nests its
 * answer options. Each option holds a score and text and points back to its question and bank by
 * id. Both update_time and the option's create_time are Strings, which matches the quoted
 * create_time in the sample JSON.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class QuestionResponse : BaseResponse() {
    var content: List<QuestionDTO>? = null

    class QuestionDTO {
        /**
         * bank_id : 1
         * create_time : 1698121307
         * id : 5
         * option_list : [{"bank_id":7,"id":25,"question_id":5,"score":2,"content":"大赛会","create_time":"1699353767"}]
         * title : title5
         * update_time : 1699336727
         * bank_name : bank1
         */
        var bank_id = 0
        var create_time = 0
        var id = 0
        var title = ""
        var update_time = ""
        var bank_name = ""
        var option_list: List<OptionListDTO>? = null

        class OptionListDTO {
            /**
             * bank_id : 7
             * id : 25
             * question_id : 5
             * score : 2
             * content : 大赛会
             * create_time : 1699353767
             */
            var bank_id = 0
            var id = 0
            var question_id = 0
            var score = 0
            var content = ""
            var create_time = ""
        }
    }
}
