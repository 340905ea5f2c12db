/*
 * Request with a single integer field p, starting at zero.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class GetLikeRequest : BaseRequest(){
    var p = 0
}
