/*
 * Model that keeps the network callback given at construction and exposes login taking phone and
 * sms_code.
 */
package com.tool.audio.mine.mvvm.model

import com.tool.audio.framework.mvvmbase.IBaseNetworkCallback

class LoginModel(var networkCallback: IBaseNetworkCallback)  {

    fun login(phone: String, sms_code: String) {

    }
}
