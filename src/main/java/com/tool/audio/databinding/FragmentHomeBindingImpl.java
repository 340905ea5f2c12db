/*
 * Concrete binding for fragment_home with no variables. The constructor lets mapBindings collect
 * 19 views into an array by id, passes them to the parent in its parameter order and triggers one
 * rebind; executeBindings then just clears the dirty flag since no view values are computed.
 */
package com.tool.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots come in groups of four per tab: container, normal title, selected title,
        // indicator; tab n starts at 4n-3, so tab 3 is 9, 10, 11, 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tab_1, 1);
        sViewsWithIds.put(R.id.tv_title_normal, 2);
        sViewsWithIds.put(R.id.tv_title_selected, 3);
        sViewsWithIds.put(R.id.view_title_selected_1, 4);
        sViewsWithIds.put(R.id.layout_tab_2, 5);
        sViewsWithIds.put(R.id.tv_title_normal_2, 6);
        sViewsWithIds.put(R.id.tv_title_selected_2, 7);
        sViewsWithIds.put(R.id.view_title_selected_2, 8);
        sViewsWithIds.put(R.id.layout_tab_3, 9);
        sViewsWithIds.put(R.id.tv_title_normal_3, 10);
        sViewsWithIds.put(R.id.tv_title_selected_3, 11);
        sViewsWithIds.put(R.id.view_title_selected_3, 12);
        sViewsWithIds.put(R.id.layout_tab_4, 13);
        sViewsWithIds.put(R.id.tv_title_normal_4, 14);
        sViewsWithIds.put(R.id.tv_title_selected_4, 15);
        sViewsWithIds.put(R.id.view_title_selected_4, 16);
        // The last two slots, 17 and 18, hold the message-page image and the pager.
        sViewsWithIds.put(R.id.layout_to_message_page, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
    }

    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 19 = the root at slot 0 plus the 18 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 0 is passed straight on as clHome rather than kept in a separate root field; each
        // index must stay in step with sViewsWithIds, for instance tvTitleSelected2 is slot 7.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[18]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            );
        // Clears the inflation tag on the root, which here is clHome.
        this.clHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between construction or invalidateAll and the next executeBindings.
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
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
