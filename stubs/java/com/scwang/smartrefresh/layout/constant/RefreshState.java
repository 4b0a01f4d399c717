// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.constant;

/**
 * What a SmartRefreshLayout is doing: nothing, refreshing (between onRefresh and finishRefresh) or
 * loading more (between onLoadMore and finishLoadMore).
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
