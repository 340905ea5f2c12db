/*
 * Carries one integer progress value, set at construction and changeable afterward.
 */
package com.tool.audio.home.event

class AudioProgressEvent{

    var progress:Int

    constructor(progress:Int){
        this.progress=progress
    }
}
