/*
 * Request of three integer status fields, focus, like and push, all zero initially.
 */
package com.tool.audio.mine.api.bean

import com.tool.audio.framework.mvvmbase.BaseRequest

class ModifyPermissionsRequest : BaseRequest(){
    var focus_status = 0
    var like_status = 0
    var push_status = 0
}
