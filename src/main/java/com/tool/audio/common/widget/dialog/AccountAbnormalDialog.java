/*
 * A one-button dialog that shows an account description and closes when tv_know is tapped. The
 * text can be set before or after the view exists. setAccountDesc stores it, and refreshUI copies
 * it only once tv_account_desc is bound. initView calls refreshUI again after binding, so a value
 * set early still appears.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.framework.utils.string_processing.StringHelper;

/**
 * 账号异常提示对话框
 */

public class AccountAbnormalDialog extends BaseDialogFragment {

    private String accountDesc;

    private TextView tv_account_desc;

    public static AccountAbnormalDialog newInstance() {
        AccountAbnormalDialog fragment = new AccountAbnormalDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        view.findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        tv_account_desc = view.findViewById(R.id.tv_account_desc);

        refreshUI();
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initEvent(View view) {

    }


    /**
     * May be called before the dialog is shown; the stored text is applied when initView binds the
     * TextView.
     */
    public void setAccountDesc(String accountDesc) {
        this.accountDesc = accountDesc;
        refreshUI();
    }

    private void refreshUI() {
        if (tv_account_desc != null) {
            tv_account_desc.setText(StringHelper.notNull(accountDesc));
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    @Override
    protected String getDialogDefaultTag() {
        // Reuses the confirm dialog tag, so showDialogByDefaultTag registers this dialog under the
        // same tag as ConfirmDialog.
        return DialogShowTagConstant.TAG_CONFIRM_DIALOG;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_account_abnormal;
    }

}
