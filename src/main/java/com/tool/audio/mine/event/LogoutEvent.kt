/*
 * Marker event with no fields, so its class alone identifies it.
 */
package com.tool.audio.mine.event

class LogoutEvent {
}
