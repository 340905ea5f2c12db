/*
 * Concrete binding for activity_video_content_read: one walk of the view tree fills a
 * twenty-four-slot array. Its entries are cast and passed to ActivityVideoContentReadBinding's
 * constructor, including slot 0, the root, which becomes the public clVideoContentRead. No data is
 * bound, so the class then keeps only a dirty flag. invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reads it, all under synchronized(this).
 */
package com.tool.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public class ActivityVideoContentReadBindingImpl extends ActivityVideoContentReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the included title layout gets no nested binding, only its root view in slot 1.
        sIncludes = null;
        // Slot 0 is the root, so ids run 1 to 23 and 24 slots are requested. For example, mWebView
        // goes to slot 4, which the constructor casts to WebView. Moving an id to another slot
        // here without changing that cast would give a ClassCastException or the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.tvFocus, 2);
        sViewsWithIds.put(R.id.scrollerLayout, 3);
        sViewsWithIds.put(R.id.mWebView, 4);
        sViewsWithIds.put(R.id.layout_controller, 5);
        sViewsWithIds.put(R.id.sb, 6);
        sViewsWithIds.put(R.id.layout_audio_time, 7);
        sViewsWithIds.put(R.id.curPlayTime, 8);
        sViewsWithIds.put(R.id.maxPlayTime, 9);
        sViewsWithIds.put(R.id.layout_bottom, 10);
        sViewsWithIds.put(R.id.layout_share, 11);
        sViewsWithIds.put(R.id.iv_share, 12);
        sViewsWithIds.put(R.id.tv_share, 13);
        sViewsWithIds.put(R.id.layout_like, 14);
        sViewsWithIds.put(R.id.iv_like, 15);
        sViewsWithIds.put(R.id.tv_like, 16);
        sViewsWithIds.put(R.id.layout_play, 17);
        sViewsWithIds.put(R.id.btn_play, 18);
        sViewsWithIds.put(R.id.layout_comment, 19);
        sViewsWithIds.put(R.id.btn_comment, 20);
        sViewsWithIds.put(R.id.tv_comment, 21);
        sViewsWithIds.put(R.id.layout_more, 22);
        sViewsWithIds.put(R.id.iv_more, 23);
    }

    public ActivityVideoContentReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[24] laid out by sViewsWithIds; the private constructor
        // casts it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityVideoContentReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, not slot order: btnComment comes
        // first from slot 20, and clVideoContentRead comes third from slot 0. The 0 local field
        // count matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.webkit.WebView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (com.tool.audio.framework.view.consecutivescroller.ConsecutiveScrollerLayout) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // No separate root field is needed, since slot 0 is already public as clVideoContentRead;
        // its tag is cleared before setRootTag stores this binding on root.
        this.clVideoContentRead.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending; hasPendingBindings stays true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are handled; any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; views keep whatever callers set on the public fields.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
