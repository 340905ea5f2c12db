/*
 * A BaseRequest naming an author id plus an s_type that selects the action.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class ShieldingRequest : BaseRequest() {
    var author_id = 0
    var s_type = 0 //0 屏蔽作者，1取消屏
}
