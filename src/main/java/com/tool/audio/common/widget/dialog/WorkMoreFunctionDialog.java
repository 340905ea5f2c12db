/*
 * Offers actions on a work (delete, report and not interested) plus cancel, at full screen width.
 * The delete and not-interested rows are shown or removed according to isShowDeleteButton and
 * isShowNoInterestButton, which refreshUI applies to the stored layouts. refreshUI is called from
 * initData and setShowDeleteButton, and it skips any layout not yet looked up in initView. Each
 * action row closes the dialog and then calls the matching listener method. Cancel only closes,
 * and every dismissal reaches onDismiss.
 */
package com.tool.audio.common.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.tool.audio.R;

/**
 * 作品-更多
 */
public class WorkMoreFunctionDialog extends BaseDialogFragment {

    /**
     * While false, refreshUI hides the delete row with GONE.
     */
    private boolean isShowDeleteButton = false;//是否显示删除
    /**
     * While false, refreshUI hides the not-interested row with GONE.
     */
    private boolean isShowNoInterestButton = false;//不感兴趣

    private LinearLayout layoutDeleteButton;
    private LinearLayout layoutNoInterestButton;



    private OnDialogDismissListener onDialogDismissListener;

    public static WorkMoreFunctionDialog newInstance(){
        WorkMoreFunctionDialog dialog = new WorkMoreFunctionDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    @Override
    protected int getDialogViewId() {
        return R.layout.dialog_work_more_function;
    }

    @Override
    protected void initData(View view) {
        // Has an effect only if the base class runs initView before initData. Otherwise both
        // layouts are still null and refreshUI leaves them unchanged.
        refreshUI();
    }

    @Override
    protected void initView(View view) {

        //删除
        layoutDeleteButton = view.findViewById(R.id.layout_delete_work);
        // The delete layout is kept in a field so refreshUI can change its visibility after setup.
        layoutDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first, then reports. The listener is optional.
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onClickWorkDelete();
                }
            }
        });

        //举报
        view.findViewById(R.id.layout_report_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onClickWorkReport();
                }
            }
        });

        //不感兴趣
        layoutNoInterestButton = view.findViewById(R.id.layout_not_interested);
        // Kept in a field like the delete row, so refreshUI can show or hide it later.
        layoutNoInterestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
                if (onDialogDismissListener != null) {
                    onDialogDismissListener.onClickWorkNotInterested();
                }
            }
        });

        //取消
        view.findViewById(R.id.layout_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel triggers no action callback; only onDismiss follows.
                closeDialog();
            }
        });
    }

    @Override
    protected void initEvent(View view) {
    }

    public void setShowDeleteButton(long userId,int visibility){
        // Applies the current flags to the rows again. It works only once the layouts exist.
        refreshUI();
    }

    private void refreshUI(){

        if(layoutDeleteButton != null){
            // GONE rather than INVISIBLE, so a hidden row takes no space and the remaining rows
            // close up.
            layoutDeleteButton.setVisibility(isShowDeleteButton ? View.VISIBLE : View.GONE);
        }
        if(layoutNoInterestButton != null){
            layoutNoInterestButton.setVisibility(isShowNoInterestButton ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean isNeedWidthFullScreen() {
        // Returning true asks the base dialog for full-width layout.
        return true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, whichever row or other action closed the dialog.
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss();
        }
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected String getDialogDefaultTag() {
        return DialogShowTagConstant.TAG_WORK_MORE_FUNCTION;
    }



    public interface OnDialogDismissListener {
        void onDismiss();
        void onClickWorkDelete();
        void onClickWorkReport();
        void onClickWorkNotInterested();
    }


}
