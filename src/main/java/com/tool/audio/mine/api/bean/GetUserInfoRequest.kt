/*
 * Request carrying one author_id, which defaults to zero until set.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GetUserInfoRequest : BaseRequest(){
    var author_id = 0
}
