/*
 * Shows a dialog anchored to the bottom with report, not-interested and close icons, and passes
 * the first two taps to a listener as an integer code. onCreateDialog inflates the layout, builds
 * the AlertDialog through createDialog and wires the icons in initView, so the lateinit views
 * exist only once the framework has asked for the dialog. onClick first consults checkLogin, then
 * calls iOperationDialogFragment. show is overridden so the same instance can be shown again after
 * dismissal: it removes the fragment from the manager, resets DialogFragment's internal shown
 * flags by reflection and adds it anew.
 */
package com.tool.audio.mine.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.tool.audio.R
import com.tool.audio.common.constant.TypeConstant
import com.tool.audio.framework.utils.FieldHelper
import com.tool.audio.tools.checkLogin

class OperationDialogFragment : DialogFragment(), View.OnClickListener {
    private var dialog: AlertDialog? = null
    private var mContext: Context? = null
    private lateinit var dialogView: View
    private lateinit var ivReport: ImageView
    private lateinit var ivNotInterested: ImageView

    /**
     * The listener is nullable and is called with ?., so a tap with no listener set reports
     * nothing.
     */
    var iOperationDialogFragment: IOperationDialogFragment? = null

    interface IOperationDialogFragment {
        fun operation(type: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The context comes from the host activity, and the mContext!! below throws if the
        // fragment is not attached yet.
        this.mContext = activity
        dialogView = LayoutInflater.from(activity).inflate(R.layout.mine_dialog_operation, null)
        dialog = createDialog(mContext!!, dialogView)
        initView()
        return dialog as AlertDialog
    }

    private fun initView() {
        ivReport = dialogView.findViewById(R.id.ivReport)
        ivNotInterested = dialogView.findViewById(R.id.ivNotInterested)
        dialogView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        ivReport.setOnClickListener(this)
        ivNotInterested.setOnClickListener(this)
    }

    /**
     * When the dialog has a window, it is placed at the bottom with the animation style and
     * background drawable, and the decor padding is cleared so the content can reach the window
     * edges.
     */
    private fun createDialog(mContext: Context, dialogView: View): AlertDialog {
        val builder = AlertDialog.Builder(mContext)
        builder.setView(dialogView)
        val mAlertDialog: AlertDialog = builder.create()
        if (mAlertDialog.window != null) {
            mAlertDialog.window!!.setGravity(Gravity.BOTTOM) //设置弹出窗口的位置
            mAlertDialog.window!!.setWindowAnimations(R.style.BottomDialog_Animation) //动画
            mAlertDialog.window!!.setBackgroundDrawableResource(R.drawable.dialog_norma_bg) //背景
            mAlertDialog.window!!.decorView.setPadding(0, 0, 0, 0)
        }
        return mAlertDialog
    }

    /**
     * Dismisses the AlertDialog directly rather than through the fragment; before onCreateDialog
     * has run the field is null and nothing happens.
     */
    protected fun closeDialog() {
        if (null != dialog) {
            dialog!!.dismiss()
        }
    }

    /**
     * 弹出默认DialogFragment
     */
    fun showDialogByDefaultTag(manager: FragmentManager) {
        show(
            manager,
            "CommentDialogFragment"
        )
    }

    /**
     * 从一个 FragmentManager 里将 DialogFragment 取出，然后再调用 show 方法显示出来。
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Runs only when the fragment is not added, not visible and not being removed; otherwise
        // the call only logs and shows nothing.
        if (!isAdded && !isVisible && !isRemoving) {
            //如果此fragment想要再次显示/隐藏，必须从fragmentManager中把之前的实例删除。
            try {
                manager.beginTransaction().remove(this).commit()
            } catch (e: Exception) {
                e.printStackTrace()
                TypeConstant.printLog("移除出现问题：$e")
            }
            //这样才能再次show出来
            try {
                //set mDismissed
                FieldHelper.setField(DialogFragment::class.java, this, "mDismissed", false)
                //set mShownByMe
                FieldHelper.setField(DialogFragment::class.java, this, "mShownByMe", true)
            } catch (e: Exception) {
                e.printStackTrace()
                TypeConstant.printLog("反射出现问题：$e")
            }
            // Both earlier steps catch and log their failures, so the add always runs;
            // commitAllowingStateLoss lets it commit even after the host has saved its state.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } else {
            TypeConstant.printLog("对话框还没销毁")
        }
    }

    /**
     * 实时更改窗体属性
     */
    override fun onStart() {
        // This block runs only when isNeedWidthFullScreen returns true, and then sets the dialog
        // to match the parent's width, wrap its height and sit at the bottom.
        super.onStart()
        if (isNeedWidthFullScreen()) {
            val window = getDialog()!!.window
            if (window != null) {
                window.setWindowAnimations(R.style.BottomDialog_Animation) //动画
                window.setBackgroundDrawableResource(R.drawable.dialog_norma_bg) //背景
                var params = window.attributes
                params.gravity = Gravity.BOTTOM //dialog相对父控件的显示位置
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
            }
        }
    }

    override fun onClick(v: View) {
        // When checkLogin returns true, the tap is dropped; otherwise report sends 0 and
        // not-interested sends 1.
        if (checkLogin(mContext!!)){
            return
        }
        when (v.id) {
            R.id.ivReport -> iOperationDialogFragment?.operation(0)
            R.id.ivNotInterested -> iOperationDialogFragment?.operation( 1)
        }
    }

    /**
     * 是否让dialog宽度铺满屏幕
     */
    protected fun isNeedWidthFullScreen(): Boolean {
        // Returning false leaves onStart's window changes off, so the window setup from
        // createDialog stays in effect.
        return false
    }
}
