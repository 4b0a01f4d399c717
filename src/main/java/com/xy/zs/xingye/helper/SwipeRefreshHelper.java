package com.xy.zs.xingye.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.xy.zs.xingye.R;

/**
 * Pull-to-refresh set-up and control for the screens' SwipeRefreshLayouts.
 */
public class SwipeRefreshHelper {

    private SwipeRefreshHelper() {
    }

    /**
     * Colours the spinner with the app's main colour and calls listener on each pull.
     */
    public static void init(SwipeRefreshLayout refreshLayout, SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(listener);
    }

    /**
     * Allows or blocks pulling.
     */
    public static void enableRefresh(SwipeRefreshLayout refreshLayout, boolean isEnable) {
        refreshLayout.setEnabled(isEnable);
    }

    /**
     * Shows (true) or stops (false) the refresh spinner.
     */
    public static void controlRefresh(SwipeRefreshLayout refreshLayout, boolean isRefresh) {
        if (refreshLayout.isRefreshing() != isRefresh) {
            refreshLayout.setRefreshing(isRefresh);
        }
    }
}
