/*
 * Forwards audio-card actions from the adapter to the model held by the given RecommendViewModel,
 * passing dislike, follow and collect arguments through unchanged.
 */
package com.tool.audio.home.mvvm.view_model

import com.tool.audio.home.adapter.RecommendAudioCardAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecommendAudioCardListener constructor(internal val viewModel: RecommendViewModel) : RecommendAudioCardAdapter.IAudioCardAdapter {
    override fun next() {
        // Each call builds a new main-thread scope and runs ScrollToNextAudio, which receives this
        // listener. Nothing cancels this scope with the view model.
        CoroutineScope(Dispatchers.Main).launch(block = ScrollToNextAudio(this))
    }

    override fun disLikeAudio(audioId: Int) {
        viewModel.mModel.disLikeAudio(audioId)
    }

    override fun focusAuthor(authorId: Int, status: Int) {
        viewModel.mModel.focusAuthor(authorId, status)
    }

    override fun collectAudio(audioId: Int, status: Int) {
        viewModel.mModel.collectAudio(audioId, status)
    }
}
