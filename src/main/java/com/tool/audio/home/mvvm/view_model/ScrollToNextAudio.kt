package com.tool.audio.home.mvvm.view_model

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
        model.recommendBinding.rvRecommend.scrollToPosition(model.mCurrentPosition)
        delay(500)
        val findViewByPosition = model.mLayoutManager.findViewByPosition(model.mCurrentPosition)
        if (findViewByPosition != null) {
            model.mRecommendAdapter.loadAudio(
                model.mRecommendList[model.mCurrentPosition],
                findViewByPosition,
                model.mCurrentPosition
            )
        }
    }

}
