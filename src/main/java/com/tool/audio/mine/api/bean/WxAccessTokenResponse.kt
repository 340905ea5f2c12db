/*
 * A standalone holder, not a BaseResponse, for an access token, expires_in and openid.
 */
package com.tool.audio.mine.api.bean

class WxAccessTokenResponse {

    var access_token: String = ""
    var expires_in: Int = 0
    var openid: String = ""

}
