/*
 * Connects the views of one screen layout to the typed fields declared by
 * HomeActivityAnswerQuestionsBinding. The static table sViewsWithIds gives each view id a slot
 * number. mapBindings fills an array from the inflated tree using those slots, and the private
 * constructor casts each slot to its widget type. The layout has no variables or observable
 * fields, so the dirty-flag cycle only clears itself: the constructor marks the binding dirty,
 * requestRebind schedules executeBindings, and executeBindings resets mDirtyFlags to zero. Every
 * read and write of mDirtyFlags happens under the instance lock.
 */
package com.tool.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public class HomeActivityAnswerQuestionsBindingImpl extends HomeActivityAnswerQuestionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so ids are numbered from 1. The highest slot is 14,
        // which is why mapBindings is asked for 15 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvQuestionNum, 3);
        sViewsWithIds.put(R.id.tvQuestionTitle, 4);
        sViewsWithIds.put(R.id.ivOptions1, 5);
        sViewsWithIds.put(R.id.tvOptions1, 6);
        sViewsWithIds.put(R.id.ivOptions2, 7);
        sViewsWithIds.put(R.id.tvOptions2, 8);
        sViewsWithIds.put(R.id.ivOptions3, 9);
        sViewsWithIds.put(R.id.tvOptions3, 10);
        sViewsWithIds.put(R.id.ivOptions4, 11);
        sViewsWithIds.put(R.id.tvOptions4, 12);
        sViewsWithIds.put(R.id.groupOptions, 13);
        sViewsWithIds.put(R.id.tvOperation, 14);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll call then narrows it to 0x1
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public HomeActivityAnswerQuestionsBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Walks the view tree once into a 15-slot array and passes it to the private constructor,
        // which does the casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HomeActivityAnswerQuestionsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The zero is the count of observable fields this binding watches. The casts follow the
        // slot table: for example, bindings[13] is the view with id groupOptions, so it is cast to
        // Group.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 always holds the root. Its tag is cleared, and setRootTag then stores this
        // binding on the root so later lookups on the same view return this instance.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings.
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
            // Any set bit means a pass is still owed. The value is 0x1 after invalidateAll and 0
            // after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is accepted, nothing is stored, and true
        // is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags. After that,
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
