/*
 * Request body for the dynamic endpoint; both fields default to 0 unless set.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GetDynamicRequest : BaseRequest() {
    var p = 0
    var author_id = 0
}
