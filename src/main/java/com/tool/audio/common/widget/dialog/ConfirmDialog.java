/*
 * A two-button prompt. Its body text and confirm-button label come from setTitleAndContent, which
 * may run before or after the views are bound. refreshUI writes each one only when its TextView
 * exists, and initView calls it after binding. Cancel and confirm each close the dialog, then
 * notify the listener through onCancel or onConfirm. onDismiss reports every dismissal, so a
 * button tap reaches the listener twice: once through its button callback and once through
 * onDismiss.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.framework.utils.string_processing.StringHelper;

/**
 * ConfirmDialog
 * 提示对话框控件
 */

public class ConfirmDialog extends BaseDialogFragment {

    private String content;
    private String btn_confirm_title;

    private TextView tv_dialog_content;
    private TextView btn_confirm;

    private OnDialogDismissListener onDialogDismissListener;

    public static ConfirmDialog newInstance() {
        ConfirmDialog fragment = new ConfirmDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                // The listener is optional; when none is set, either button only closes the
                // dialog.
                if(onDialogDismissListener!=null){
                    onDialogDismissListener.onCancel();
                }
            }
        });

        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                if(onDialogDismissListener!=null){
                    onDialogDismissListener.onConfirm();
                }
            }
        });

        tv_dialog_content = view.findViewById(R.id.tv_dialog_content);
        refreshUI();
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initEvent(View view) {

    }


    /**
     * The first argument is the body text and the second is the confirm label; both pass through
     * StringHelper.notNull before they are shown.
     */
    public void setTitleAndContent(String content, String btn_confirm_title) {
        this.content = content;
        this.btn_confirm_title= btn_confirm_title;
        refreshUI();
    }

    private void refreshUI() {
        if (tv_dialog_content != null) {
            tv_dialog_content.setText(StringHelper.notNull(content));
        }
        if (btn_confirm != null) {
            btn_confirm.setText(StringHelper.notNull(btn_confirm_title));
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including those caused by closeDialog in either button
        // handler.
        if(onDialogDismissListener!=null){
            onDialogDismissListener.onDismiss();
        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected String getDialogDefaultTag() {
        // Shares its tag with AccountAbnormalDialog.
        return DialogShowTagConstant.TAG_CONFIRM_DIALOG;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_confirm;
    }

    public interface OnDialogDismissListener {

        void onCancel();

        void onConfirm();

        void onDismiss();

    }
}
