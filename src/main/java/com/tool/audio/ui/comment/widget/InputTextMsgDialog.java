/*
 * Shows a full-width input dialog anchored to the bottom of the screen for typing a comment or
 * reply, and opens the soft keyboard with it. The constructor sets the layout and configures the
 * window, then runs initView, initData and initEvent in that order, because the listeners need the
 * views bound first. Typed text leaves through OnTextSendListener.onTextSend once the send button
 * passes the length and emptiness checks. The send, outside-tap, back-key and keyboard-hidden
 * paths all end in dismiss, which also calls the listener's dismiss. mLastDiff is shared by the
 * layout listener and dismiss to notice the keyboard going away.
 */
package com.tool.audio.ui.comment.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tool.audio.R;
import com.tool.audio.common.constant.TypeConstant;
import com.tool.audio.ui.comment.bean.FirstLevelBean;
import com.tool.audio.ui.comment.bean.SecondLevelBean;

public class InputTextMsgDialog extends AppCompatDialog {
    private EditText messageTextView;
    private LinearLayout layoutInputRoot;

    /**
     * Height covered below the visible window frame at the last layout pass; a positive value
     * means the keyboard was up. dismiss resets it to 0 so a reopened dialog does not read its
     * first layout as a keyboard closing.
     */
    private int mLastDiff = 0;

    private InputMethodManager inputMethodManager;
    private OnTextSendListener mOnTextSendListener;
    /**
     * Limit on the trimmed message length, checked only when send is clicked; default 100
     * characters.
     */
    private int maxNumber = 100;

    private Context mContext;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // Must come before initView, since findViewById there resolves against this layout.
        setContentView(R.layout.dialog_input_text_msg);
        mContext = context;

        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.BottomShowAnimation);
            getWindow().setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            //设置对话框宽度为屏幕宽度
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            this.setCancelable(true);
            // Asks for the keyboard to be visible when the dialog window gets focus; the whole
            // window block is skipped if getWindow is null, but views and listeners are still set
            // up.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        initView();
        initData();
        initEvent();
    }

    /**
     * Affects only later send clicks; text already in the field is not cut.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setHint(String hint) {
        messageTextView.setHint(hint);
    }

    /**
     * 设置被回复的评论：hint 不为空时直接作为提示，否则回复某条评论时提示"回复@昵称"
     */
    public void setChildComment(MultiItemEntity item, String hint, int position) {
        // A non-null hint wins, even an empty one; with a null hint and a negative position or
        // another item type, the previous hint stays.
        if (hint != null) {
            setHint(hint);
        } else if (position >= 0 && item instanceof FirstLevelBean) {
            setHint("回复@" + ((FirstLevelBean) item).getUserName());
        } else if (position >= 0 && item instanceof SecondLevelBean) {
            setHint("回复@" + ((SecondLevelBean) item).getUserName());
        }
    }

    private void initView() {
        messageTextView = findViewById(R.id.et_input_message);
        layoutInputRoot = findViewById(R.id.layout_input_root);
        // Focus goes to the input field so the keyboard opened by SOFT_INPUT_STATE_VISIBLE types
        // into it.
        messageTextView.requestFocus();
    }

    private void initData() {
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initEvent() {
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送聊天内容
                String s = messageTextView.getText().toString().trim();
                // Over-limit text shows a hint and returns before the field is cleared, so the
                // user can shorten it.
                if (s.length() > maxNumber) {
                    TypeConstant.showHintDialog("超过最大字数限制" + maxNumber);
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    // The listener receives the text before the dialog closes; closing then
                    // triggers the listener's dismiss as well.
                    mOnTextSendListener.onTextSend(s);
                    dialogDismiss();
                    messageTextView.setText("");
                } else {
                    TypeConstant.showHintDialog("请输入文字");
                }
                messageTextView.setText("");
            }
        });

        findViewById(R.id.rl_outside_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() != R.id.layout_input_root) {
                    dialogDismiss();
                }
            }
        });

        // Close the dialog once the soft keyboard has been hidden
        layoutInputRoot.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (getWindow() != null) {
                    Rect r = new Rect();
                    View contentView = getWindow().getDecorView();
                    contentView.getWindowVisibleDisplayFrame(r);
                    // Root height minus the bottom of the visible frame is the height taken by the
                    // keyboard. Example: root 2000, visible bottom 1200 gives 800; after the
                    // keyboard hides the bottom is 2000, so diff is 0 and, with mLastDiff 800, the
                    // dialog closes. Both conditions are needed so a first layout before the
                    // keyboard appears (0 and 0) does not close it.
                    int diff = contentView.getRootView().getHeight() - r.bottom;
                    if (diff <= 0 && mLastDiff > 0) {
                        dismiss();
                    }
                    mLastDiff = diff;
                }
            }
        });

        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {

                // A repeat count of 0 limits this to the first event of a held key; returning
                // false leaves the dialog's default back handling in place.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    dialogDismiss();
                }
                return false;
            }
        });
    }

    private void dialogDismiss() {
        if (inputMethodManager != null && messageTextView != null) {
            // Hides the keyboard through the field's window token before the window goes away.
            inputMethodManager.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mLastDiff = 0;
        if (null != mOnTextSendListener) {
            mOnTextSendListener.dismiss();
        }
    }

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        /**
         * Triggers once the send button is clicked.
         *
         * @param inputText The text you entered.
         */
        void onTextSend(String inputText);

        void dismiss();
    }
}
