/*
 * Concrete binding for activity_user_info: one tree walk fills a seventeen-slot array with the
 * root and sixteen id-bearing views, which are cast and handed to ActivityUserInfoBinding's
 * constructor. Nothing is bound from data. After construction the class only keeps a one-bit dirty
 * flag, which invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under
 * synchronized(this).
 */
package com.tool.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null: the included title layout gets no nested binding, only its root view in slot 1.
        sIncludes = null;
        // Slot 0 is the root, so ids run from 1 to 16 and mapBindings gets 17 slots. The camelCase
        // ids layoutIntroduction and tvIntroduction are resource names like any other; slot 13
        // becomes the layoutIntroduction field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_title, 1);
        sViewsWithIds.put(R.id.layout_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.layout_edit_user_name, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.layout_choose_sex, 6);
        sViewsWithIds.put(R.id.tv_user_sex, 7);
        sViewsWithIds.put(R.id.layout_wechat_binding, 8);
        sViewsWithIds.put(R.id.tv_wechat_binding_state, 9);
        sViewsWithIds.put(R.id.iv_wechat_binding_state_more, 10);
        sViewsWithIds.put(R.id.layout_phone_binding, 11);
        sViewsWithIds.put(R.id.tv_phone_binding_state, 12);
        sViewsWithIds.put(R.id.layoutIntroduction, 13);
        sViewsWithIds.put(R.id.tvIntroduction, 14);
        sViewsWithIds.put(R.id.layout_software_update, 15);
        sViewsWithIds.put(R.id.tv_current_version, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's alphabetical parameters, not slots: includeTitle is first and
        // comes from slot 1, but ivAvatar is second and comes from slot 3. The 0 local field count
        // agrees with onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.tool.audio.framework.view.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The root LinearLayout in slot 0 has no parent-class field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind scheduled; that pass only resets the flag.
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
        // No variables exist here; any id and value are ignored and true is returned.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
