/*
 * Request with integer fields comments_id and p, both starting at zero.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class ReplyRequest : BaseRequest(){
    var comments_id = 0
    var p = 0
}
