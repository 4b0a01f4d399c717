// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the footer of every SmartRefreshLayout (see SmartRefreshLayout.setDefaultRefreshFooterCreator).
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
