/*
 * Open base for requests, holding only a name that is empty by default.
 */
package com.tool.audio.framework.mvvmbase

/**
 * @Description :任何Request基类
 */

open class  BaseRequest {

    var request_name :String=""


}
