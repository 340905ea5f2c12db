/*
 * Event carrying an integer type code and the matching user info object.
 */
package com.tool.audio.mine.event

import com.tool.audio.mine.api.bean.UserInfoResponse

class BindSuccessEvent(var type: Int, var content: UserInfoResponse.UserInfoDTO)
