// Stand-in for the dl7 recycler library (com.dl7.recycler): a working replacement written from this app's callers.
package com.dl7.recycler.listener;

import android.view.View;

/**
 * Told when a row of a BaseQuickAdapter is tapped. position is the adapter position, so it counts
 * any header views added before the data rows.
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
