/*
 * Forwards debug, info and error calls, tag and message unchanged, to the matching LogHelper
 * methods.
 */
package com.tool.audio.tools

import com.tool.audio.framework.utils.system.LogHelper

/**
 * 日志输出，由 LogHelper 统一控制是否打印
 */
object LogTool {

    fun logD(tag: String, msg: String) {
        LogHelper.d(tag, msg)
    }

    fun logI(tag: String, msg: String) {
        LogHelper.i(tag, msg)
    }

    fun logE(tag: String, msg: String) {
        LogHelper.e(tag, msg)
    }
}
