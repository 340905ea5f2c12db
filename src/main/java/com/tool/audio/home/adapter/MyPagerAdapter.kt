/*
 * Feeds a ViewPager from an in-memory list of BaseFragment instances; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, while the others
 * stop at STARTED.
 */
package com.tool.audio.home.adapter

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.tool.audio.framework.mvvmbase.BaseFragment

class MyPagerAdapter(fm : FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var mFragments: List<BaseFragment<out ViewDataBinding,*>> = ArrayList()
    /**
     * Replaces the list reference without notifying the pager, so call it before the adapter is
     * attached.
     */
    fun setFragments(fragments: List<BaseFragment<out ViewDataBinding,*>>) {
        mFragments = fragments
    }
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }
}
