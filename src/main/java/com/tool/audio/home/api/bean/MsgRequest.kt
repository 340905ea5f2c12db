/*
 * Message list request body that carries only the page number p.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class MsgRequest : BaseRequest() {

    var p = 0
}
