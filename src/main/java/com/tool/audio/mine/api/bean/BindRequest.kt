/*
 * Request body that ties the wx_openid account, with its name and avatar, to a mobile number and
 * verify_code.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class BindRequest : BaseRequest() {
    var wx_openid: String = ""
    var mobile: String = ""
    var verify_code: String = ""
    var wx_name: String = ""
    var wx_avatar: String = ""
}
