/*
 * Request with two integer fields, author_id and p, both starting at zero.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GetFocus2Request : BaseRequest(){
    var author_id = 0
    var p = 0
}
