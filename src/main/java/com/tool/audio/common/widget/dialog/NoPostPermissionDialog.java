/*
 * Shows a dialog telling the user they cannot post, with the account review message in tv_desc.
 * setAccountDesc stores the text, and refreshUI copies it into the view once initView has found
 * it. The text can therefore be set before or after the view is built.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tool.audio.R;
import com.tool.audio.framework.utils.string_processing.StringHelper;

/**
 * 无法发布
 */
public class NoPostPermissionDialog extends BaseDialogFragment {


    private TextView tv_desc;



    public static NoPostPermissionDialog newInstance() {
        NoPostPermissionDialog dialog = new NoPostPermissionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_no_post_permission;
    }

    @Override
    protected void initData(View view) {
    }

    @Override
    protected void initView(View view) {
        tv_desc = view.findViewById(R.id.tv_desc);
        // Shows any description that was set before the view existed.
        refreshUI();
    }

    public void setAccountDesc(String desc){
        this.accountDesc = desc;
        refreshUI();
    }


    private String accountDesc;//账号审核信息


    private void refreshUI(){
        if(tv_desc != null){
            // notNull is applied because accountDesc stays null until setAccountDesc is called.
            tv_desc.setText(StringHelper.notNull(accountDesc));
        }
    }

    @Override
    protected void initEvent(View view) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected String getDialogDefaultTag() {
        return DialogShowTagConstant.TAG_CONFIRM_DIALOG;
    }



}
