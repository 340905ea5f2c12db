/*
 * An image view that darkens itself while pressed and reports a tap through its own one-method
 * listener only when the finger lifts inside its on-screen bounds. The tint is set on press and
 * cleared on release or cancel. Release and cancel events still go on to the superclass.
 */
package com.tool.audio.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class ClickImageView extends AppCompatImageView {

    private OnClickListener mOnClickListener;

    public ClickImageView(Context context) {
        super(context);
    }

    public ClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {

            case MotionEvent.ACTION_DOWN:
                // Returning true claims the gesture so that the matching up and cancel events are
                // delivered here; the superclass never sees this down event.
                setColorFilter(0x88000000);
                return true;
            case MotionEvent.ACTION_UP:
                int[] location = new int[2];
                getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                // Screen-space edges are the screen origin plus the width or height: a view at
                // screen x 100 with width 50 accepts raw x strictly between 100 and 150, so a
                // release exactly on an edge is not a click.
                int right = left + getRight() - getLeft();
                int bottom = top + getBottom() - getTop();
                if (left < motionEvent.getRawX() && motionEvent.getRawX() < right &&
                        top < motionEvent.getRawY() && motionEvent.getRawY() < bottom) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick();
                    }
                }
                setColorFilter(null);
                break;
            case MotionEvent.ACTION_CANCEL:
                setColorFilter(null);
                break;
        }

        return super.onTouchEvent(motionEvent);
    }

    /**
     * This overload takes the nested interface, not View.OnClickListener, so the platform click
     * path is left alone.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onClick();
    }
}
