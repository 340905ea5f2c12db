/*
 * Offers two share targets, the friend circle and a single friend, plus a cancel row, at full
 * screen width. Each target tap closes the dialog and then calls the matching listener method,
 * while cancel only closes. The optional listener, set through setOnDialogDismissListener, is also
 * told of each dismissal through onDismiss.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.tool.audio.R;

/**
 * 分享
 */
public class ShareDialog extends BaseDialogFragment {

    private OnDialogDismissListener onDialogDismissListener;

    public static ShareDialog newInstance(){
        ShareDialog dialog = new ShareDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initView(View view) {
        //朋友圈
        view.findViewById(R.id.layout_we_chat_friend_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes before reporting the choice. The null check lets the dialog work with no
                // listener set.
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onClickFriendCircle();
                }
            }
        });

        //微信好友
        view.findViewById(R.id.layout_we_chat_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onClickFriend();
                }
            }
        });

        //取消
        view.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes, so no target callback runs. A listener hears about it only
                // through onDismiss.
                closeDialog();
            }
        });

    }

    @Override
    protected void initEvent(View view) {
    }

    @Override
    protected boolean isNeedWidthFullScreen() {
        // Returning true asks the base dialog for full-width layout so the rows span the screen.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Called after the base dismissal handling for any way the dialog closes, not only for
        // target taps.
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected String getDialogDefaultTag() {
        return DialogShowTagConstant.TAG_SHARE_DIALOG;
    }


    public interface OnDialogDismissListener {
        void onDismiss();
        void onClickFriendCircle();
        void onClickFriend();
    }

}
