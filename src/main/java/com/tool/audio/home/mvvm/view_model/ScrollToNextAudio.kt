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
        model.mDataBinding.rvRecommend.scrollToPosition(model.mCurrentPosition)
        delay(500)
        val itemView = model.mLayoutManager.findViewByPosition(model.mCurrentPosition)
        if (itemView != null) {
            model.mRecommendAdapter.loadAudio(
                model.mRecommendList[model.mCurrentPosition],
                itemView,
                model.mCurrentPosition
            )
        }
    }

}
