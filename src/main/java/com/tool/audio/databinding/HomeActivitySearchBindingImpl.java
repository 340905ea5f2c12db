/*
 * Concrete binding for home_activity_search. It walks the inflated hierarchy once, collecting the
 * views into a 20-slot array, and hands the slots to the abstract parent's constructor by index.
 * sViewsWithIds maps each view id to its slot. Slots 0 and 1 are not in that map and are kept here
 * as boundView0 and boundView1. One dirty flag records whether a rebind is pending, but
 * executeBindings only clears it, so a rebind writes nothing into the views.
 */
package com.tool.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public class HomeActivitySearchBindingImpl extends HomeActivitySearchBinding {

    /**
     * Left null, so includeData is not resolved into a nested binding and reaches the parent as a
     * plain View.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads. For example,
        // R.id.rvSearchResult goes to slot 19, the last of the 20 slots sized in mapBindings; any
        // new id needs a free slot and a larger count there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.includeData, 2);
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.etContent, 5);
        sViewsWithIds.put(R.id.ivClearContent, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
        sViewsWithIds.put(R.id.svSearchHistory, 8);
        sViewsWithIds.put(R.id.groupSearch, 9);
        sViewsWithIds.put(R.id.tvSearch, 10);
        sViewsWithIds.put(R.id.ivRemoveAll, 11);
        sViewsWithIds.put(R.id.rvSearch, 12);
        sViewsWithIds.put(R.id.tvSearchRecord, 13);
        sViewsWithIds.put(R.id.tvHotRecommend, 14);
        sViewsWithIds.put(R.id.rvHotRecommend, 15);
        sViewsWithIds.put(R.id.clSearchResult, 16);
        sViewsWithIds.put(R.id.tabSearch, 17);
        sViewsWithIds.put(R.id.refreshLayout, 18);
        sViewsWithIds.put(R.id.rvSearchResult, 19);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;

    /**
     * Starts with all bits set (-1L). The constructor's invalidateAll then narrows it to 0x1L.
     */
    private long mDirtyFlags = -1L;

    public HomeActivitySearchBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills an Object[20] with the views found under root, one per slot from 0 to
        // 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private HomeActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A local field count of 0 means no observables are registered; onFieldChange below
        // returns false for any input.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.tool.audio.home.widget.MaxHeightRecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.flyco.tablayout.CommonTabLayout) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty right after construction and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which hasPendingBindings and executeBindings also read or
        // clear.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            mDirtyFlags = 0;
        }
    }
}
