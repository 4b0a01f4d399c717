// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a working replacement written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

/**
 * Makes the header of every SmartRefreshLayout (see SmartRefreshLayout.setDefaultRefreshHeaderCreator).
 */
public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
