/*
 * Moves the feed on by one card: it increments the view model's mCurrentPosition, scrolls there,
 * waits PLAY_MUSIC_READY_TIME and then loads that card's audio.
 */
package com.tool.audio.home.mvvm.view_model

import com.tool.audio.config.Config
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 滑动到下一个音频
 */
internal class ScrollToNextAudio(
    private val listener: RecommendAudioCardListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = listener.viewModel
        model.mCurrentPosition += 1
        model.mDataBinding.rvRecommend.scrollToPosition(model.mCurrentPosition)
        delay(Config.PLAY_MUSIC_READY_TIME)
        val itemView = model.mLayoutManager.findViewByPosition(model.mCurrentPosition)
        // If the card has no laid-out view after the delay, nothing is loaded, but
        // mCurrentPosition stays advanced.
        if (itemView != null) {
            model.mRecommendAdapter.loadAudio(
                model.mRecommendList[model.mCurrentPosition],
                itemView,
                model.mCurrentPosition
            )
        }
    }

}
