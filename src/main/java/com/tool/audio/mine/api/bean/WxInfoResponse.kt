/*
 * A standalone profile holder, not a BaseResponse, whose fields all default to zero or empty text.
 */
package com.tool.audio.mine.api.bean

class WxInfoResponse {
    var subscribe = 0
    var openid = ""
    var nickname = ""
    var sex = 0
    var language = ""
    var city = ""
    var province = ""
    var country = ""
    var headimgurl = ""
    var subscribe_time = 0
    var unionid = ""
}
