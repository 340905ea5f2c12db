/*
 * Version check reply holding force and latest version numbers, the download url and size, dialog
 * text and button labels.
 */
package com.tool.audio.home.api.bean

import com.tool.audio.framework.mvvmbase.BaseResponse

class AppVersionResponse : BaseResponse() {

    var content: AppVersionDTO? = null

    class AppVersionDTO {

        var force_version = 0
        var new_version = 0
        var title = ""
        var size = ""
        var intro = ""
        var url = ""
        var new_version_name = ""
        var force_button = ""
        var normal_button = ""
    }


}
