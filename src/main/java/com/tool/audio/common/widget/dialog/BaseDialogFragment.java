/*
 * Base for the app's dialog fragments. onCreateDialog inflates the subclass layout, wraps it in a
 * centered AlertDialog, then runs initView, initData and initEvent on that view in this order.
 * show tries to remove this fragment first and sets DialogFragment's internal flags by reflection.
 * It then adds the fragment with a commit that tolerates saved state. Subclasses returning true
 * from isNeedWidthFullScreen get a full-width window anchored at the bottom in onStart.
 */
package com.tool.audio.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tool.audio.R;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.utils.FieldHelper;

public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Assigned in onCreateDialog; closeDialog does nothing while it is still null.
     */
    protected Dialog dialog;

    protected Context mContext;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The hosting activity supplies the context for both the layout inflater and the
        // AlertDialog builder.
        mContext = getActivity();
        //加载dialog的contentView
        View view = LayoutInflater.from(mContext).inflate(getDialogViewId(), null);
        dialog = createDialog(mContext, view);
        // Subclass hooks run after the dialog exists and before it is returned, always in this
        // fixed order.
        initView(view);
        initData(view);
        initEvent(view);
        return dialog;
    }

    protected abstract int getDialogViewId();

    protected abstract void initView(View view);

    protected abstract void initData(View view);

    protected abstract void initEvent(View view);

    protected AlertDialog createDialog(Context context, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        AlertDialog newDialog = builder.create();
        //居中弹出
        if (newDialog.getWindow() != null) {
            newDialog.getWindow().setGravity(Gravity.CENTER);
            newDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
            newDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_norma_bg);
            newDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        }
        return newDialog;
    }

    /**
     * 关闭dialog
     */
    protected void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDialogByDefaultTag(FragmentManager manager) {
        show(manager, getDialogDefaultTag());
    }

    protected abstract String getDialogDefaultTag();

    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows the dialog only when the fragment is not added, not visible and not being removed;
        // otherwise it only logs.
        if (!this.isAdded() && !this.isVisible() && !this.isRemoving()) {
            try {
                // 先尝试移除之前的dialog, 万一存在
                manager.beginTransaction().remove(this).commit();
            } catch (Exception e) {
                e.printStackTrace();
                TypeConstant.printLog("移除出现问题：" + e.toString());
            }

            //通过反射设置DialogFragment的隐藏状态字段
            try {
                // Goes two levels up from the runtime class, which is DialogFragment when a
                // subclass extends this class directly. Setting mDismissed to false and mShownByMe
                // to true mirrors what DialogFragment.show does; any failure is logged and
                // ignored.
                FieldHelper.setField(getClass().getSuperclass().getSuperclass(), this, "mDismissed", false);
                FieldHelper.setField(getClass().getSuperclass().getSuperclass(), this, "mShownByMe", true);
            } catch (Exception e) {
                e.printStackTrace();
                TypeConstant.printLog("反射出现问题：" + e.toString());
            }

            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            //允许状态已保存后提交
            ft.commitAllowingStateLoss();
        } else {
            TypeConstant.printLog("对话框还没销毁");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isNeedWidthFullScreen()) {
            // Replaces the centered placement from createDialog: the window is pinned to the
            // bottom and stretched to full width, and its height follows the content.
            Window dialogWindow = getDialog().getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation);
                dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_norma_bg);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * The default keeps the centered layout; subclasses override this to get the bottom,
     * full-width window in onStart.
     */
    protected boolean isNeedWidthFullScreen() {
        return false;
    }

}
