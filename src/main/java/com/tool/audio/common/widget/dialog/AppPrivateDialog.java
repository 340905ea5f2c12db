/*
 * Shows a privacy-policy dialog whose description text gets two blue, underline-free clickable
 * ranges; each range opens WebViewActivity with a title and page address. The text can arrive
 * before or after the layout is built: setAppPrivateDesc stores it, and refreshUI applies it only
 * once initView has found the TextView. onStart blocks the back key and outside taps, so the agree
 * and exit buttons are what close it. Exit also calls the listener's onExitApp, and every
 * dismissal is forwarded to the listener's onDismiss.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tool.audio.R;
import com.tool.audio.mine.ui.WebViewActivity;

/**
 * app隐私政策弹窗
 */

public class AppPrivateDialog extends BaseDialogFragment {

    /**
     * Read by refreshUI once the view exists. It must hold at least 72 characters, because the
     * fixed span ranges end at index 72 and setSpan rejects ranges past the text length.
     */
    private String appPrivateDesc;

    /**
     * Null until initView runs, which tells refreshUI whether the layout is ready.
     */
    private TextView tv_app_private_desc;
    private OnDialogDismissListener onDialogDismissListener;

    public static AppPrivateDialog newInstance() {
        AppPrivateDialog fragment = new AppPrivateDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {

        view.findViewById(R.id.btn_app_private_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agree only closes the dialog; the listener hears about it through onDismiss.
                closeDialog();
            }
        });

        view.findViewById(R.id.btn_app_private_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the dialog and then asks the listener to leave the app. With no
                // listener set, it only closes.
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onExitApp();
                }
            }
        });


        tv_app_private_desc = view.findViewById(R.id.tv_app_private_desc);
        // Applies text that was set before the layout existed.
        refreshUI();

    }

    @Override
    protected void initData(View view) {

    }

    @Override
    protected void initEvent(View view) {

    }


    public void setAppPrivateDesc(String appPrivateDesc) {
        this.appPrivateDesc = appPrivateDesc;
        // Takes effect at once if the view is built; otherwise the call in initView applies it
        // later.
        refreshUI();
    }

    private void refreshUI() {
        if (tv_app_private_desc != null) {
            SpannableString ss = new SpannableString(appPrivateDesc);
            // Colors characters 59 to 64 and 66 to 71, since the end index is exclusive. These are
            // the same ranges the two clickable spans cover below.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5296FD")), 59, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#5296FD")), 66, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The first clickable range, 59 to 65, opens the user agreement page.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("URL_TITLE", "用户协议");
                    intent.putExtra("URL", "http://docs.example/editor/h5/userLogin.html");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Overriding without calling super drops ClickableSpan's default link color
                    // and underline, so the ForegroundColorSpan color set above shows instead.
                    ds.setUnderlineText(false);
                }
            }, 59, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The second clickable range, 66 to 72, opens the privacy page.
            ss.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("URL_TITLE", "隐私协议");
                    intent.putExtra("URL", "http://docs.example/editor/h5/private.html");
                    mContext.startActivity(intent);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            }, 66, 72, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置span可点击
            tv_app_private_desc.setMovementMethod(LinkMovementMethod.getInstance());

            tv_app_private_desc.setText(ss);

        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so getDialog can be used here.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so back cannot dismiss the dialog. Any
                // other key returns false and is handled normally.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for both buttons, because each calls closeDialog.
        super.onDismiss(dialog);
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected String getDialogDefaultTag() {
        // Reuses the confirm-dialog tag rather than a tag of its own.
        return DialogShowTagConstant.TAG_CONFIRM_DIALOG;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_app_private;
    }

    /**
     * Callbacks for the owner: onExitApp only after the exit button, onDismiss on every dismissal.
     */
    public interface OnDialogDismissListener {

        void onExitApp();

        void onDismiss();

    }
}
