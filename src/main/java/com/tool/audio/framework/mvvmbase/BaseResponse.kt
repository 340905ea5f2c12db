package com.tool.audio.framework.mvvmbase

/**
 * @Description :响应字段基类
 */

open class BaseResponse {
    var code:Int=-1
    //message: 提示信息
    var message: String? = null

    var status: String=""

    var responseName: String=""

    //version 版本号
    var version:String=""
}
