/*
 * Request holding six string fields, account through ios_openid, all starting empty.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class LoginRequest : BaseRequest(){
    var account = ""
    var verify_code = ""
    var wx_openid = ""
    var wx_name = ""
    var wx_avatar = ""
    var ios_openid =""
}
