/*
 * Request of four profile strings; gender is a String here but an Int in LoginResponse.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class ModifyUserInfoRequest : BaseRequest(){
    var author_name = ""
    var gender = ""
    var author_avatar = ""
    var introduction = ""
}
