package com.tool.audio.home.event

// 停止音乐
class PauseAudioEvent {
}
