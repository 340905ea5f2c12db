/*
 * Runs the search screen: the view model builds the view, and this activity routes taps on cancel,
 * remove-all, the record label and the clear icon to view model calls. Leaving by the back key or
 * by cancel first calls saveHistoricalRecord, so history is saved on both exits.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.tool.audio.R
import com.tool.audio.databinding.HomeActivitySearchBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.home.mvvm.view_model.SearchViewModel

class SearchActivity : BaseActivity<HomeActivitySearchBinding, SearchViewModel>(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBindingViewModel(SearchViewModel::class.java, R.layout.home_activity_search)

        mViewModel.initView()

        // 取消
        mDataBinding.tvCancel.setOnClickListener(this)
        // 删除所有
        mDataBinding.ivRemoveAll.setOnClickListener(this)
        // 显示所有记录
        mDataBinding.tvSearchRecord.setOnClickListener(this)
        // 清空输入框
        mDataBinding.ivClearContent.setOnClickListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down action of the back key is handled here. Returning true skips super, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            mViewModel.saveHistoricalRecord()

            finish()

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // 取消
            R.id.tvCancel -> {
                mViewModel.saveHistoricalRecord()
                finish()
            }
            // 删除所有
            R.id.ivRemoveAll -> {
                mViewModel.showRemoveAllDialog()
            }
            // 显示所有记录
            R.id.tvSearchRecord -> {
                // The same label has two roles. While it reads the clear-all text it opens the
                // remove-all dialog, just like ivRemoveAll. With any other text it asks the view
                // model to show all records.
                if(mDataBinding.tvSearchRecord.text.toString() == "清除全部搜索记录") {
                    mViewModel.showRemoveAllDialog()
                } else {
                    mViewModel.showAllContent()
                }
            }
            // 清空输入框
            R.id.ivClearContent -> {
                mViewModel.clearContent()
            }
        }
    }
}
