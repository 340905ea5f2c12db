/*
 * Feeds a ViewPager from a list of fragments and an optional parallel list of titles; update swaps
 * in a new fragment list, and because getItemPosition always returns POSITION_NONE, every page is
 * rebuilt when the data set changes.
 */
package com.tool.audio.framework.utils.system;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;

    private List<String> mTitles;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    /**
     * 运行时动态更新fragment
     */
    public void update(List<Fragment> fragments){
        mFragments=fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A missing or too-short title list falls back to a fixed default label rather than
        // throwing, so three fragments with two titles give the third page the default.
        return (mTitles == null || position >= mTitles.size()) ? "默认栏目" : mTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * 解决fragment更新不刷新
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
