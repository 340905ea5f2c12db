/*
 * Mutable holder for one audio track's metadata, each field starting at a default value.
 */
package com.tool.audio.home.bean

class Music{
     var duration:Int = 0
     var size:Long = 0
     var name:String =""
    var path:String = ""
    var pinyin: String = ""
    var album: String = ""
    var artist: String = ""

}
