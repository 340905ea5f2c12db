/*
 * Links the eighteen views of the record layout to the fields of HomeActivityRecordBinding. A
 * static table gives each view id a slot from 1 to 18. mapBindings gathers the views into a
 * nineteen-entry array with the root in slot 0, and the private constructor casts each entry and
 * passes them in the superclass's parameter order. No variables or observable fields exist, so a
 * binding pass only clears mDirtyFlags, which is read and written under the instance lock.
 */
package com.tool.audio.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tool.audio.R;

public class HomeActivityRecordBindingImpl extends HomeActivityRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow this table, not the field order. The highest is 18, so mapBindings
        // allocates 19 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lab_max_recor_time, 1);
        sViewsWithIds.put(R.id.lab_recor_time, 2);
        sViewsWithIds.put(R.id.recor_start, 3);
        sViewsWithIds.put(R.id.btn_cancel, 4);
        sViewsWithIds.put(R.id.btn_recorder, 5);
        sViewsWithIds.put(R.id.btn_finish, 6);
        sViewsWithIds.put(R.id.btn_up_audio_file, 7);
        sViewsWithIds.put(R.id.recor_over, 8);
        sViewsWithIds.put(R.id.btn_re_recor, 9);
        sViewsWithIds.put(R.id.btn_try_listen, 10);
        sViewsWithIds.put(R.id.lab_try_time, 11);
        sViewsWithIds.put(R.id.btn_upload, 12);
        sViewsWithIds.put(R.id.recor_try, 13);
        sViewsWithIds.put(R.id.btn_plau_try_recor, 14);
        sViewsWithIds.put(R.id.try_cur_time, 15);
        sViewsWithIds.put(R.id.try_sb, 16);
        sViewsWithIds.put(R.id.try_max_time, 17);
        sViewsWithIds.put(R.id.btn_close_try, 18);
    }

    @NonNull
    private final android.widget.LinearLayout boundView0;

    /**
     * Every bit is set initially. The constructor's invalidateAll then narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public HomeActivityRecordBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // One walk of the view tree fills the array. The private constructor then does all the
        // casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private HomeActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order follows HomeActivityRecordBinding's parameters while indices follow the
        // slot table. For example, the first parameter btnCancel receives bindings[4], the view
        // with id btn_cancel, and the second, btnCloseTry, receives bindings[18]. Reordering
        // either side without the other assigns the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (com.tool.audio.audio.AudioRecorderButton) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.SeekBar) bindings[16]
            );
        // The root LinearLayout sits in slot 0. Its tag is cleared and then replaced by this
        // binding through setRootTag, so lookups on the root return this instance.
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass. Until executeBindings runs, hasPendingBindings reports true.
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
            // Nonzero means a requested pass has not yet executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted, nothing is kept, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass just resets the flags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
