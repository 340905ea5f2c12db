/*
 * Hosts the topic screen as a fragment: it inflates its binding, attaches TopicListViewModel and
 * runs initView once. The companion keeps an instance that is created when it loads.
 */
package com.tool.audio.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tool.audio.R
import com.tool.audio.databinding.HomeFragmentTopicBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.home.mvvm.view_model.TopicListViewModel

class TopicFragment : BaseFragment<HomeFragmentTopicBinding, TopicListViewModel>() {

    companion object {
        var sTopicFragment = TopicFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setDataBinding(R.layout.home_fragment_topic, inflater, container)
        initDataBindingViewModel(TopicListViewModel::class.java)

        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initView runs only while the flag is false, so a later onActivityCreated call skips it.
        if(!isNavigationViewInit) {
            mViewModel.initView()
            // 所有公共视图初始化完毕
            isNavigationViewInit = true
        }
    }
}
