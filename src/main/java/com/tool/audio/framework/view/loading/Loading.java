/*
 * Keeps at most one loading dialog in a static field. show closes any previous dialog before
 * creating a new one, and close dismisses the dialog and clears the field.
 */
package com.tool.audio.framework.view.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 全局的加载中弹框：show 显示，close 关闭（没有显示时调用也安全）
 */
public class Loading {

    private static Dialog sDialog;

    public static void show(Context context) {
        // Closing first means repeated show calls never stack dialogs on top of each other.
        close();
        // A finishing Activity cannot host a new window, so nothing is shown and the field stays
        // null.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        sDialog = dialog;
    }

    public static void close() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (Exception e) {
                //所在画面已销毁
                e.printStackTrace();
            }
            // Cleared even if dismiss threw, so the static field does not keep the dialog of a
            // destroyed screen.
            sDialog = null;
        }
    }
}
