// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The view a SmartRefreshLayout shows below its content while loading more, and once there is no
 * more data.
 */
public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void setNoMoreData(boolean noMoreData);
}
