/*
 * Concrete binding for the privacy layout. A static table assigns slots 1 to 5 to the view ids,
 * mapBindings fills a 6-slot array whose slot 0 is the root ConstraintLayout, and the private
 * constructor casts the slots into the parent's fields. With no variables and no observed fields,
 * the dirty flag only moves between 1 after invalidateAll and 0 after executeBindings, and neither
 * changes any view.
 */
package com.tool.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tool.audio.R;

public class MineActivityPrivacyBindingImpl extends MineActivityPrivacyBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.tvFocusList, 2);
        sViewsWithIds.put(R.id.sbFocusList, 3);
        sViewsWithIds.put(R.id.tvLikeList, 4);
        sViewsWithIds.put(R.id.sbLikeList, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MineActivityPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MineActivityPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow layout order, while the parent wants alphabetical order. So sbFocusList
        // comes from slot 3 and tvFocusList from slot 2, and each index must match its put above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags root with this binding so that a later bind on the same view finds it instead of
        // mapping again.
        setRootTag(root);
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
        boolean variableSet = true;
            // Reports true for every id, because there are no variables to store.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
