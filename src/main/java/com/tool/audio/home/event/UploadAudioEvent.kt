/*
 * Event type with no fields, so only its class carries meaning.
 */
package com.tool.audio.home.event

class UploadAudioEvent {
}
