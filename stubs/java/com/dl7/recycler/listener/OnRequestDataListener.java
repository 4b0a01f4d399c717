// Stand-in for the dl7 recycler library (com.dl7.recycler): a working replacement written from this app's callers.
package com.dl7.recycler.listener;

/**
 * Asked for the next page when a BaseQuickAdapter's list has been scrolled to its end.
 */
public interface OnRequestDataListener {
    void onLoadMore();
}
