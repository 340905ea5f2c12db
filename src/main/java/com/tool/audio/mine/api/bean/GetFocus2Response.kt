/*
 * Response whose nullable content pairs a total count with a list that reuses GetFocusResponse's
 * author entry type.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class GetFocus2Response : BaseResponse(){
    var content: GetFocus2DTO? = null
    class GetFocus2DTO{
        var list: List<GetFocusResponse.GetFocusDTO>? = null
        var total_number = 0
    }
}
