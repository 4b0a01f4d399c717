/*
 * Shows a fixed list of ready-made views as ViewPager pages. instantiateItem adds a page's view to
 * the container and returns that view as its key, which isViewFromObject matches by identity.
 * destroyItem takes the view out again.
 */
package com.xy.zs.xingye.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of the guide: one given view per page.
 */
public class GuideViewAdapter extends PagerAdapter {
    private List<View> mViews;

    public GuideViewAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so destroyItem has to remove it before the pager
        // instantiates this page again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
