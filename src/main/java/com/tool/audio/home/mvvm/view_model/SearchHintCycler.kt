/*
 * Loops endlessly over viewModel.mRecommendContentList, setting each name as the search box hint
 * and writing it to the view on the main dispatcher. It stops only when its coroutine is
 * cancelled, at the delay.
 */
package com.tool.audio.home.mvvm.view_model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SearchHintCycler(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {

    // Cycles the search hint through the recommended contents every three seconds
    override suspend fun invoke(scope: CoroutineScope) {
        var index = 0

        while (true) {
            // Size is rechecked on every pass, so a list that changes is picked up; with three
            // items, index 3 wraps back to 0.
            if (index > viewModel.mRecommendContentList.size - 1) {
                index = 0
            }
            viewModel.mHintContent = viewModel.mRecommendContentList[index].name
            withContext(Dispatchers.Main) {
                viewModel.mDataBinding.etContent.hint = viewModel.mHintContent
            }
            index++
            delay(3000)
        }
    }
}
