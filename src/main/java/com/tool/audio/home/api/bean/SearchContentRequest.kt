/*
 * Request body for a search, carrying p and kw, which default to 0 and an empty string.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class SearchContentRequest: BaseRequest() {
    var p = 0
    var kw = ""
}
