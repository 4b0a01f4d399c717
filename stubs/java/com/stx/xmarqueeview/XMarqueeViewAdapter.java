// Stand-in for the XMarqueeView library (com.stx.xmarqueeview): a working replacement written from this app's callers.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

/**
 * Supplies the lines of an XMarqueeView: one view per item, made by onCreateView and filled by
 * onBindView.
 */
public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    private XMarqueeView mMarqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View onCreateView(XMarqueeView parent);

    /**
     * Fills view with item position; parent is the XMarqueeView.
     */
    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Replaces the items; the marquee view shows the new ones.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        if (mMarqueeView != null) {
            mMarqueeView.showItems();
        }
    }

    void attach(XMarqueeView marqueeView) {
        mMarqueeView = marqueeView;
    }
}
