/*
 * Shows an about screen whose back arrow closes it and whose three copy buttons each pass the text
 * of their matching content view to the view model's copy method. The activity is the single click
 * listener for all four views, so onClick tells them apart by view id.
 */
package com.tool.audio.mine.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tool.audio.R
import com.tool.audio.databinding.MineActivityAboutUsBinding
import com.tool.audio.framework.mvvmbase.BaseActivity
import com.tool.audio.mine.mvvm.view_model.AboutUsViewModel

class AboutUsActivity : BaseActivity<MineActivityAboutUsBinding, AboutUsViewModel>(),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any mDataBinding or mViewModel access below, since this call sets up
        // both the binding and the view model.
        initDataBindingViewModel(AboutUsViewModel::class.java, R.layout.mine_activity_about_us)
        mDataBinding.includeTitle.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        mDataBinding.tvCopy1.setOnClickListener(this)
        mDataBinding.tvCopy2.setOnClickListener(this)
        mDataBinding.tvCopy3.setOnClickListener(this)
        mDataBinding.includeTitle.findViewById<TextView>(R.id.tvTitle).text = "关于我们"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvCopy1 -> {
                mViewModel.copy(mDataBinding.tvContent1.text.toString())
            }
            R.id.tvCopy2 -> {
                mViewModel.copy(mDataBinding.tvContent2.text.toString())
            }
            R.id.tvCopy3 -> {
                mViewModel.copy(mDataBinding.tvContent3.text.toString())
            }
        }
    }
}
