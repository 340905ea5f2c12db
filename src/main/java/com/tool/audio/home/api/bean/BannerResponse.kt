/*
 * Banner list reply: each entry pairs a picture and title with a jump_type and jump_id. The doc
 * comment lists sample values.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class BannerResponse : BaseResponse() {

    var content: List<BannerDTO>? = null

    class BannerDTO {
        /**
         * create_time : 6542
         * id : 1
         * jump_id : 564
         * jump_type : 1
         * banner_pic : 56465
         * title : 456
         */
        var create_time = 0
        var id = 0
        var jump_id = 0
        var jump_type = 0
        var banner_pic = ""
        var title = ""
    }
}
