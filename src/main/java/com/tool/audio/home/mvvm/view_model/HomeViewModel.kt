/*
 * Drives the home screen: initView asks HomeModel for the app version, and the reply comes back
 * through success, where the version numbers are compared with the installed version code to
 * decide whether to show a forced update popup, an optional one, or nothing. The popup's callback
 * hands its value to downloadNewApk on the same UpdatePopupWindow. Tab handling is split in two:
 * setTabSelect moves the ViewPager, and setPageText swaps the title underlines and label styles
 * and, for tabs 0 and 1, calls into static fragment instances. mDataBinding and mContext come from
 * BaseViewModel and must be ready before any of these run.
 */
package com.tool.audio.home.mvvm.view_model

import android.view.View
import com.tool.audio.databinding.FragmentHomeBinding
import com.tool.audio.framework.mvvmbase.BaseResponse
import com.tool.audio.framework.mvvmbase.BaseViewModel
import com.tool.audio.home.api.bean.AppVersionResponse
import com.tool.audio.home.mvvm.model.HomeModel
import com.tool.audio.home.ui.FocusFragment
import com.tool.audio.home.ui.RecommendFragment
import com.tool.audio.home.widget.UpdatePopupWindow
import com.tool.audio.tools.getAppVersionCode

class HomeViewModel : BaseViewModel<FragmentHomeBinding>() {

    /**
     * The model is given this view model, so replies to its requests are handled in success below,
     * keyed by responseName.
     */
    private val mModel = HomeModel(this)//网络请求调用
    /**
     * Only assigned in the two update branches, each time with a new instance; reading it before
     * either branch runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mUpdateUtil: UpdatePopupWindow

    fun initView() {
        mModel.getAppVersion()
    }

    //获取网络请求成功回调的数据
    override fun success(json: BaseResponse) {
        // Base handling runs first, then this class dispatches on the response name.
        super.success(json)
        // Any responseName other than "getAppVersion" is ignored here.
        when (json.responseName) {
            "getAppVersion" -> {//获取
                // Smart-casts for the rest of the branch; a response with this name that is not an
                // AppVersionResponse throws ClassCastException.
                json as AppVersionResponse
                // A null content skips the whole update check.
                json.content?.apply {
                    val version = new_version
                    val forceVersion = force_version
                    val update_url = url
                    val update_description = intro
                    // The forced check comes first. A force_version of 0 never forces. With
                    // force_version 12 and an installed code of 12, the forced dialog shows even
                    // if new_version is not higher. Otherwise, new_version 13 against code 12
                    // shows the optional dialog, and 12 against 12 shows nothing.
                    when {
                        //强制更新
                        forceVersion != 0 && forceVersion == getAppVersionCode(mContext) -> {
                            mUpdateUtil = UpdatePopupWindow()
                            // The first argument true marks the dialog as forced. The lambda's
                            // value is passed straight to downloadNewApk.
                            mUpdateUtil.showUpDateDialog(
                                true,
                                mContext,
                                update_description,
                                update_url,
                                mDataBinding.clHome.rootView
                            ) {
                                mUpdateUtil.downloadNewApk(it, mContext)
                            }
                        }
                        //非强制
                        version > getAppVersionCode(mContext) -> {
                            mUpdateUtil = UpdatePopupWindow()
                            mUpdateUtil.showUpDateDialog(
                                false,
                                mContext,
                                update_description,
                                update_url,
                                mDataBinding.clHome.rootView
                            ) {
                                mUpdateUtil.downloadNewApk(it, mContext)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 切换到对应的页面
     */
    fun setTabSelect(type: Int) {
        // type is used as the page index as-is, with no range check here.
        mDataBinding.viewPager.currentItem = type
    }

    /**
     * 设置选中之后的效果，上面横线，下面是否加粗
     * @param type Int
     */
    fun setPageText(type: Int) {
        // Each branch shows one underline and one selected label and resets the rest. Tab 2 pairs
        // with the ...4 views and tab 3 with the ...3 views. Values outside 0 to 3 change nothing.
        when (type) {
            0 -> {
                //更新数据
                FocusFragment.sFocusFragment.refreshFocus()
                if (!FocusFragment.isFocusChange) FocusFragment.sFocusFragment.seekAudio()
                mDataBinding.viewTitleSelected1.visibility = View.VISIBLE
                mDataBinding.viewTitleSelected2.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected3.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected4.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal.visibility = View.INVISIBLE
                mDataBinding.tvTitleSelected.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal2.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected2.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal3.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected3.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal4.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected4.visibility = View.INVISIBLE
            }
            1 -> {
                // Tab 1 only calls seekAudio on the static recommend fragment, with no refresh
                // step.
                RecommendFragment.sRecommendFragment.seekAudio()
                mDataBinding.viewTitleSelected1.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected2.visibility = View.VISIBLE
                mDataBinding.viewTitleSelected3.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected4.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal2.visibility = View.INVISIBLE
                mDataBinding.tvTitleSelected2.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal3.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected3.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal4.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected4.visibility = View.INVISIBLE

            }
            2 -> {
                mDataBinding.viewTitleSelected1.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected2.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected3.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected4.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal2.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected2.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal3.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected3.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal4.visibility = View.INVISIBLE
                mDataBinding.tvTitleSelected4.visibility = View.VISIBLE
            }
            3 -> {
                mDataBinding.viewTitleSelected1.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected2.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected4.visibility = View.INVISIBLE
                mDataBinding.viewTitleSelected3.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal2.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected2.visibility = View.INVISIBLE
                mDataBinding.tvTitleNormal3.visibility = View.INVISIBLE
                mDataBinding.tvTitleSelected3.visibility = View.VISIBLE
                mDataBinding.tvTitleNormal4.visibility = View.VISIBLE
                mDataBinding.tvTitleSelected4.visibility = View.INVISIBLE
            }
        }

    }

}
