/*
 * Follow or unfollow request for one author_id, chosen by s_type.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class FocusAuthorRequest : BaseRequest() {
    var author_id = 0
    var s_type = 0//0=关注1=取关
}
