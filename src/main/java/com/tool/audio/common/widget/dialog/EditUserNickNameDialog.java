/*
 * Lets the user edit a nickname. The field is pre-filled with the original name, with the cursor
 * placed at its end. Confirm trims the input and shows a hint if the result is empty, keeping the
 * dialog open. Otherwise it passes the name to the listener's modifyNickName and closes. Cancel
 * just closes, and each dismissal calls the listener's onDismiss.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tool.audio.R;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.framework.utils.string_processing.StringHelper;

/**
 * 修改昵称对话框
 */
public class EditUserNickNameDialog extends BaseDialogFragment {

    private String hintMsg = "";
    private static final String KEY_MESSAGE = "KEY_MESSAGE";
    private EditText view_nick_name_pwd_et;
    private OnDialogDismissListener onDialogDismissListener;

    /**
     * Can be set before or after the view is built. A null value is shown as an empty field.
     */
    private String originalUserNickName;

    public static EditUserNickNameDialog newInstance(String msg) {
        EditUserNickNameDialog fragment = new EditUserNickNameDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, msg);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        view_nick_name_pwd_et = view.findViewById(R.id.view_nick_name_pwd_et);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭时onDismiss会通知监听
                closeDialog();
            }
        });

        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns input made only of spaces into an empty string before the
                // emptiness check.
                String userNickNameStr = view_nick_name_pwd_et.getText().toString().trim();
                if (StringHelper.isEmpty(userNickNameStr)) {
                    TypeConstant.showHintDialog(mContext.getResources().getString(R.string.nick_name_is_not_empty));
                    // Returning here leaves the dialog open so the user can correct the name.
                    return;
                }
                if (onDialogDismissListener != null) {
                    // modifyNickName is called before closeDialog, so the listener receives the
                    // new name ahead of its onDismiss callback.
                    onDialogDismissListener.modifyNickName(userNickNameStr);
                }
                closeDialog();
            }
        });

        // Fills the field with a name set before the layout existed.
        showUI();

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initEvent(View view) {

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }

    public void setOriginalUserNickName(String originalUserNickName) {
        this.originalUserNickName = originalUserNickName;
        // Updates the field at once if it exists; otherwise the call in initView fills it later.
        showUI();
    }

    public void showUI() {
        if (view_nick_name_pwd_et != null) {
            // notNull replaces a null name with the empty-string default, so setText and the
            // cursor length below get a value.
            view_nick_name_pwd_et.setText(StringHelper.notNull(originalUserNickName, ""));

            //光标移到文本末尾
            view_nick_name_pwd_et.setSelection(view_nick_name_pwd_et.getText().toString().length());

        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected String getDialogDefaultTag() {
        return DialogShowTagConstant.TAG_EditUserNickNameDialog;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_edit_user_nick_name;
    }

    /**
     * Callbacks for the owner: modifyNickName only on a confirmed non-empty name, onDismiss on
     * every close.
     */
    public interface OnDialogDismissListener {

        void onDismiss();

        void modifyNickName(String userNickNameStr);

    }
}
