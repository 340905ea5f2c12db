/*
 * Drives the privacy screen's two switches for making the like list and the focus list public.
 * initView must run first: it restores both flags from shared preferences, sets the switches, and
 * then attaches listeners. Each toggle saves its own flag locally and sends both current flags to
 * PrivacyModel together.
 */
package com.tool.audio.mine.mvvm.view_model

import com.suke.widget.SwitchButton
import com.tool.audio.databinding.MineActivityPrivacyBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.mine.mvvm.model.PrivacyModel
import com.tool.audio.tools.SharedPreferencesTool

class PrivacyViewModel : BaseViewModel<MineActivityPrivacyBinding>() {

    /**
     * 是否公开关注列表  0：关闭  1：开启
     */
    private var mFocusType = 0

    /**
     * 是否公开喜欢列表  0：关闭  1：开启
     */
    private var mLikeType = 0

    private var mModel = PrivacyModel(this)

    fun initView() {
        mFocusType = SharedPreferencesTool.getSharedPreferencesInt("FOCUS_STATUS", 0)
        mLikeType = SharedPreferencesTool.getSharedPreferencesInt("LIKE_STATUS", 0)

        // The switches are set before any listener is attached, so restoring saved state neither
        // saves again nor sends a request.
        mDataBinding.sbLikeList.isChecked = mLikeType == 1
        mDataBinding.sbFocusList.isChecked = mFocusType == 1

        mDataBinding.sbLikeList.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: SwitchButton?, isChecked: Boolean) {
                mLikeType = if (isChecked) 1 else 0
                SharedPreferencesTool.putSharedPreferences("LIKE_STATUS",mLikeType)
                // Both flags are sent, like first and then focus, so each request carries the full
                // state. For example, turning likes on while focus is off sends (1, 0).
                mModel.modifyPermissions(mLikeType,mFocusType)
            }
        });


        mDataBinding.sbFocusList.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: SwitchButton?, isChecked: Boolean) {
                mFocusType = if (isChecked) 1 else 0
                SharedPreferencesTool.putSharedPreferences("FOCUS_STATUS",mFocusType)
                mModel.modifyPermissions(mLikeType,mFocusType)
            }
        });
    }

    override fun success(json: BaseResponse) {
        super.success(json)
    }

}
