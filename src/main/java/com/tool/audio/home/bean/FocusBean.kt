/*
 * Holds a focus flag paired with an integer id, both set through the constructor.
 */
package com.tool.audio.home.bean

class FocusBean{
    var isFocus:Boolean =false
    var id:Int=0
    constructor(isFocus: Boolean,id:Int){
        this.isFocus=isFocus
        this.id=id
    }
}
