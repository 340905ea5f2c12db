/*
 * Declares getters for a current scroller view and a list of scrolled views.
 */
package com.tool.audio.framework.view.consecutivescroller;

import android.view.View;

import java.util.List;

public interface IConsecutiveScroller {

     View getCurrentScrollerView();

     List<View> getScrolledViews();
}
