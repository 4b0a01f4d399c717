/*
 * Serves a ViewPager fixed lists of fragments and their tab titles, both looked up by position.
 */
package com.xy.zs.xingye.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of an order list screen: fragment i under title i.
 */
public class orderListAdapter extends FragmentPagerAdapter {
    private List<Fragment> list_fragment;
    /**
     * Must be at least as long as list_fragment: the page count comes from the fragments, and
     * getPageTitle throws for a position past the end of this list.
     */
    private List<String> list_title;

    public orderListAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when its manager has none for that
        // position yet, so each list entry is normally added once and then reused.
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}
