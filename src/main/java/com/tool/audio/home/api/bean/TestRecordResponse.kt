/*
 * Response for test records: content, when present, wraps a total_number count together with a
 * nullable list of ListDTO entries, each tying a record to a bank_id, an author_id and a cover and
 * url.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class TestRecordResponse : BaseResponse() {
    class TestRecordDTO {
        var total_number = 0
        
        class ListDTO {
            var id = 0
            var cover = ""
            var url = ""
            var bank_id = 0
            var author_id = 0
            var create_time = 0
            var bank_name = ""
        }
        
        /**
         * Nullable, and total_number is a separate field rather than a count taken from this
         * list's size.
         */
        var list: List<ListDTO>? = null
    }
    
    var content: TestRecordDTO? = null
}
