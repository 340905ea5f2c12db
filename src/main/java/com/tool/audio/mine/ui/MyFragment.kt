/*
 * Hosts the mine tab: the view is inflated through data binding in onCreateView, listeners and the
 * view model's initView are wired once in onActivityCreated, and updateContent runs on every
 * resume. The isNavigationViewInit flag guards both the one-time setup and checkUpdate, so an
 * update check requested before setup is skipped.
 */
package com.tool.audio.mine.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tool.audio.R
import com.tool.audio.databinding.FragmentMyBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.mine.mvvm.view_model.MineViewModel

class MyFragment : BaseFragment<FragmentMyBinding, MineViewModel>(), View.OnClickListener {
    /**
     * Companion values are shared process-wide; sMyFragment is a single instance built when the
     * companion first loads, and the two update flags are public vars any code can set.
     */
    companion object {
        var isLikeUpdate = false
        var isFocusUpdate = false

        var sMyFragment = MyFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.fragment_my, inflater, container)
        initDataBindingViewModel(MineViewModel::class.java)
        return mDataBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Setup runs once per fragment instance; the flag is only set after every listener is
        // attached.
        if (!isNavigationViewInit) {
            mViewModel.initView()
            mDataBinding.tvToLoginPage.setOnClickListener(this)
            mDataBinding.layoutTab1.setOnClickListener(this)
            mDataBinding.layoutTab2.setOnClickListener(this)
            mDataBinding.layoutTab3.setOnClickListener(this)
            mDataBinding.ivSetting.setOnClickListener(this)
            isNavigationViewInit = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to this fragment, not just the first display, so the content is
        // refreshed after visiting other screens.
        mViewModel.updateContent()
    }

    /**
     * 检查更新
     */
    fun checkUpdate() {
        if (!isNavigationViewInit) {
            return
        }
        mViewModel.checkUpdate()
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
            R.id.tv_to_login_page -> {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }
            R.id.iv_setting -> {
                startActivity(Intent(context, SettingActivity::class.java))
            }
        }
    }
}
