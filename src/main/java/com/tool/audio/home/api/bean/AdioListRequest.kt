/*
 * Request body for a paged audio list, filtered by topic and category.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class AdioListRequest : BaseRequest() {

    var p = 0
    var topic_id = ""
    var category_id = ""

}
