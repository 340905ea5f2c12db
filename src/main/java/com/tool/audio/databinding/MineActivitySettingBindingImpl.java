/*
 * Binds a layout whose root is a LinearLayout to thirteen views with ids, passing them to the
 * MineActivitySettingBinding constructor. The layout has no variables and no observed fields, so
 * binding itself does no work. The static block maps each view id to a slot, the public
 * constructor lets mapBindings fill a 14-slot array from the root, and the private constructor
 * casts those slots into typed views. mDirtyFlags is the only mutable state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the object's lock.
 */
package com.tool.audio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tool.audio.R;

public class MineActivitySettingBindingImpl extends MineActivitySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps an R.id to the slot of the bindings array where mapBindings puts that
        // view. Slot 0 is left for the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.layoutEditInfo, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvUserSex, 4);
        sViewsWithIds.put(R.id.tvWechatBindingState, 5);
        sViewsWithIds.put(R.id.ivWechatBindingStateMore, 6);
        sViewsWithIds.put(R.id.tvPhoneBindingState, 7);
        sViewsWithIds.put(R.id.layoutAgreement1, 8);
        sViewsWithIds.put(R.id.layoutAgreement2, 9);
        sViewsWithIds.put(R.id.layoutPrivacy, 10);
        sViewsWithIds.put(R.id.tvPrivacy, 11);
        sViewsWithIds.put(R.id.layoutWe, 12);
        sViewsWithIds.put(R.id.btn_login_out, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MineActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the 13 ids above. sIncludes is null, so no
        // included layouts are bound on their own.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private MineActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since nothing is observed. Each cast must match the view
        // type in the layout, or construction throws ClassCastException. The arguments follow the
        // superclass parameter order, not slot order, so slot 13 (btn_login_out) comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root view so that
        // ViewDataBinding can find it from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag bit 0 is defined (see the flag mapping), so 0x1 marks everything
                // dirty. requestRebind then schedules executeBindings.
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
        // The layout declares no variables, so every id is accepted and true is returned without
        // storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observable fields, so a change is never handled
        // and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and resets the flags in one locked step so that a concurrent invalidateAll is not
        // lost. There are no expressions, so nothing else runs after the reset. The field starts
        // with all bits set, so hasPendingBindings is true even before the constructor's
        // invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
