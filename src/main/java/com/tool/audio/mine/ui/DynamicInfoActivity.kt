/*
 * Shows one author's page with three tabs plus follow and more actions, routing each click to the
 * view model. The follow button's label and background come from the shared sFocusStatus flag,
 * re-read in every onResume, so a change made while another screen was on top shows when this one
 * returns. Follow and more only proceed when checkLogin(this) returns false.
 */
package com.tool.audio.mine.ui

import android.os.Bundle
import android.view.View

import com.tool.audio.R
import com.tool.audio.databinding.MineActivityDynamicInfoBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.DynamicInfoViewModel
import com.tool.audio.tools.checkLogin

class DynamicInfoActivity : BaseActivity<MineActivityDynamicInfoBinding, DynamicInfoViewModel>(),
    View.OnClickListener {
    /**
     * Companion fields are shared by every instance of this activity and outlive it; they are
     * public vars that any code can set before or after this screen opens.
     */
    companion object {
        /**
         * 作者id
         */
        var sAuthorId = 0

        /**
         * 关注状态
         */
        var sFocusStatus = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBindingViewModel(DynamicInfoViewModel::class.java, R.layout.mine_activity_dynamic_info)
        mDataBinding.viewTitleBack.setOnClickListener(this)
        mDataBinding.tvFocus.setOnClickListener(this)
        mDataBinding.tvMore.setOnClickListener(this)
        mDataBinding.layoutTab1.setOnClickListener(this)
        mDataBinding.layoutTab2.setOnClickListener(this)
        mDataBinding.layoutTab3.setOnClickListener(this)
        mViewModel.initView(intent.getIntExtra("AUTHOR_ID", 0))
    }

    override fun onResume() {
        super.onResume()
        // True shows the followed label on a gray frame; false shows the follow label on a red
        // background.
        if (sFocusStatus) {
            mDataBinding.tvFocus.text = "已关注"
            mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_gray_frame_radius_12dp)
        } else {
            mDataBinding.tvFocus.text = "关注"
            mDataBinding.tvFocus.setBackgroundResource(R.drawable.app_red_bg_radius_12dp)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_tab_1 -> {
                mViewModel.selectOptions(0)
            }
            R.id.layout_tab_2 -> {
                mViewModel.selectOptions(1)
            }
            R.id.layout_tab_3 -> {
                mViewModel.selectOptions(2)
            }
            R.id.tvFocus -> {
                //关注
                if (checkLogin(this)) {
                    return
                }
                mViewModel.focusAuthor()
            }
            R.id.tvMore -> {
                //更多
                if (checkLogin(this)) {
                    return
                }
                mViewModel.showMorePopupWindow()
            }
            R.id.view_title_back -> {
                //返回
                finish()
            }
        }
    }
}
