/*
 * Limits its own height to the android:maxHeight set in the layout. A value of 0, or no value,
 * means no limit.
 */
package com.tool.audio.home.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * 限制最大高度的 RecyclerView，最大高度取布局里的 android:maxHeight
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var mMaxHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
        mMaxHeight = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var newHeightSpec = heightSpec
        val heightMode = MeasureSpec.getMode(heightSpec)
        // Example: with maxHeight 300px and a parent offering EXACTLY 500px, the spec becomes
        // AT_MOST 300px, while an offer of 200px leaves it unchanged. An UNSPECIFIED spec is
        // always capped when maxHeight is above 0.
        if (mMaxHeight > 0 && (heightMode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(heightSpec) > mMaxHeight)) {
            newHeightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, newHeightSpec)
    }
}
