/*
 * Feeds a ViewPager from parallel sources: page i is fragments[i] and its tab title is titles[i].
 * The page count comes from fragments alone, so titles needs at least as many entries as there are
 * fragments.
 */
package com.renvarix.edu.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 课程详情的分页: 第 i 页是 fragments 的第 i 个, 标题是 titles 的第 i 个.
 */
public class CourePagerAdaprter extends FragmentPagerAdapter {
    /**
     * Indexed by the same positions as fragments; a shorter array throws when a later page's title
     * is asked for.
     */
    private final String[] titles;
    private final List<Fragment> fragments;

    public CourePagerAdaprter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
