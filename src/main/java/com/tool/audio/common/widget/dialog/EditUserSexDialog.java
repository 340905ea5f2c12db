/*
 * Shows a two-option picker for the user's sex, highlights the currently stored value, and reports
 * a tap back through OnDialogDismissListener. A caller may call setUserSex before or after the
 * view exists. The value is kept in userSex, and showSexUI applies it once the image views have
 * been looked up, so initView applies it again after finding them. Each tap closes the dialog and
 * then passes the matching sex constant to the listener. onDismiss separately tells the listener
 * that the dialog has gone.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.tool.audio.R;
import com.tool.audio.common.constant.APITypeConstant;

/**
 * 选择用户性别弹框
 */
public class EditUserSexDialog extends BaseDialogFragment {

    private static final String KEY_MESSAGE = "KEY_MESSAGE";

    private ImageView iv_choose_man_bg, iv_choose_girl_bg, iv_choose_man, iv_choose_girl;

    private String hintMsg = "";//提示信息

    /**
     * The sex to highlight. It stays 0 until setUserSex is called, and any value equal to neither
     * BOY nor GIRL leaves both options unhighlighted.
     */
    private int userSex = 0;

    private OnDialogDismissListener onDialogDismissListener;

    public static EditUserSexDialog newInstance(String message) {
        EditUserSexDialog myDialogFragment = new EditUserSexDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        myDialogFragment.setArguments(bundle);
        return myDialogFragment;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_edit_user_sex;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initView(View view) {
        //男性
        view.findViewById(R.id.layout_choose_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports. The listener is optional and is skipped when none
                // was set.
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.chooseSex(APITypeConstant.UserConstant.Sex.BOY);
                }
            }
        });
        //女性
        view.findViewById(R.id.layout_choose_girl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the man option, but passes the GIRL constant.
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.chooseSex(APITypeConstant.UserConstant.Sex.GIRL);
                }
            }
        });
        iv_choose_man_bg = view.findViewById(R.id.iv_choose_man_bg);
        iv_choose_girl_bg = view.findViewById(R.id.iv_choose_girl_bg);
        iv_choose_man = view.findViewById(R.id.iv_choose_man);
        iv_choose_girl = view.findViewById(R.id.iv_choose_girl);
        // Applies a sex set through setUserSex before the views existed. Those earlier calls found
        // the fields null and changed nothing.
        showSexUI();


    }

    @Override
    protected void initEvent(View view) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whatever caused it, after the base class has handled it.
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }


    public void setUserSex(int sex){
        this.userSex = sex;
        showSexUI();
    }

    public void showSexUI(){
        // With userSex equal to BOY, the man background becomes visible and the plain man icon
        // invisible, while the girl pair shows the reverse. INVISIBLE keeps each view's space, so
        // the layout does not shift between states.
        boolean isMan = (userSex == APITypeConstant.UserConstant.Sex.BOY) ;
        boolean isGirl = (userSex == APITypeConstant.UserConstant.Sex.GIRL);
        // Only the backgrounds are null-checked. Their icons are looked up in the same initView
        // step, so they are assumed set whenever the backgrounds are.
        if(iv_choose_man_bg != null){
            iv_choose_man_bg.setVisibility(isMan ? View.VISIBLE : View.INVISIBLE);
            iv_choose_man.setVisibility(isMan ? View.INVISIBLE : View.VISIBLE);
        }

        if(iv_choose_girl_bg != null){
            iv_choose_girl_bg.setVisibility(isGirl?View.VISIBLE : View.INVISIBLE);
            iv_choose_girl.setVisibility(isGirl ? View.INVISIBLE : View.VISIBLE);
        }
    }


    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected String getDialogDefaultTag() {
        return DialogShowTagConstant.TAG_EditUserSexDialog;
    }

    public interface OnDialogDismissListener {
        void onDismiss();
        void chooseSex(int sex);//1:男 2：女
    }


}
