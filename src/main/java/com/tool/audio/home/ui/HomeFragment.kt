/*
 * Hosts the home screen: a pager of four child pages, four tab views and a search entry.
 * Construction collects the child pages from their static instances, onCreateView inflates the
 * binding, and the first onActivityCreated wires the pager and click listeners. Page swipes and
 * tab taps are passed to the view model as positions. Becoming visible again refreshes two child
 * pages. Destruction swaps the child statics for fresh instances.
 */
package com.tool.audio.home.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.tool.audio.R
import com.tool.audio.config.Config
import com.tool.audio.databinding.FragmentHomeBinding
import com.tool.audio.framework.mvvmbase.BaseFragment
import com.tool.audio.home.adapter.MyPagerAdapter
import com.tool.audio.home.event.PauseAudioEvent
import com.tool.audio.home.mvvm.view_model.HomeViewModel
import org.greenrobot.eventbus.EventBus

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>(),
    ViewPager.OnPageChangeListener, View.OnClickListener {

    companion object {
        /**
         * One shared instance, created when the companion is first initialized, for other code to
         * reach.
         */
        var sHomeFragment: HomeFragment = HomeFragment()
    }

    private val mFragments: MutableList<BaseFragment<out ViewDataBinding, *>> =
        mutableListOf<BaseFragment<out ViewDataBinding, *>>()

    /**
     * The order of these additions is the page order: Focus 0, Recommend 1, Channel 2, Topic 3.
     * The statics are read once, at construction, so reassigning them later leaves this list
     * unchanged.
     */
    init {
        mFragments.add(FocusFragment.sFocusFragment)
        mFragments.add(RecommendFragment.sRecommendFragment)
        mFragments.add(ChannelFragment.sChannelFragment)
        mFragments.add(TopicFragment.sTopicFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setDataBinding(R.layout.fragment_home, inflater, container)
        initDataBindingViewModel(HomeViewModel::class.java)
        return mDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!isNavigationViewInit) {
            mViewModel.initView()
            // With four pages, a limit of 3 keeps every page alive. From page 0, pages 1 to 3 are
            // all within reach, so swiping never tears down a child page.
            mDataBinding.viewPager.offscreenPageLimit = 3;
            mDataBinding.viewPager.addOnPageChangeListener(this);
            // The child manager is used because the pages are nested inside this fragment.
            val adapter: MyPagerAdapter = MyPagerAdapter(childFragmentManager)
            adapter.setFragments(mFragments)
            mDataBinding.viewPager.adapter = adapter
            mDataBinding.viewPager.currentItem = Config.HOME_TYPE_TUIJIAN
            mDataBinding.layoutTab1.setOnClickListener(this)
            mDataBinding.layoutTab2.setOnClickListener(this)
            mDataBinding.layoutTab3.setOnClickListener(this)
            mDataBinding.layoutTab4.setOnClickListener(this)
            mDataBinding.layoutToMessagePage.setOnClickListener(this)
            isNavigationViewInit = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //子页面随本页销毁：静态引用换成新实例，不再持有旧页面的视图和 Activity
        FocusFragment.sFocusFragment = FocusFragment()
        RecommendFragment.sRecommendFragment = RecommendFragment()
        ChannelFragment.sChannelFragment = ChannelFragment()
        TopicFragment.sTopicFragment = TopicFragment()
    }

    /**
     * This runs when the fragment is shown or hidden, and the refresh happens only on becoming
     * visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            RecommendFragment.sRecommendFragment.setBtnPlay()
            FocusFragment.sFocusFragment.refreshFocus()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * The view model turns the selected position into the text shown for that page.
     */
    override fun onPageSelected(position: Int) {
        mViewModel.setPageText(position)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_tab_1 -> {
                mViewModel.setTabSelect(0)
            }
            R.id.layout_tab_2 -> {
                mViewModel.setTabSelect(1)
            }
            R.id.layout_tab_3 -> {
                mViewModel.setTabSelect(3)
            }
            R.id.layout_tab_4 -> {
                mViewModel.setTabSelect(2)
            }
            R.id.layout_to_message_page -> {
                // The pause event is posted before the search screen opens, so subscribers can
                // stop playback first.
                EventBus.getDefault().post(PauseAudioEvent())
                startActivity(Intent(requireContext(), SearchActivity::class.java))
            }
        }
    }
}
