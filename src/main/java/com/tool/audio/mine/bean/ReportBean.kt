/*
 * Mutable holder pairing a title and content with a selection flag, initially unselected.
 */
package com.tool.audio.mine.bean

class ReportBean {

    var isSelect: Boolean = false
    var content: String = ""
    var title: String = ""
}
