// Stand-in for the SwipeMenuListView library: makes the menu of each row, written from this app's callers.
package com.baoyz.swipemenulistview;

/**
 * Called once for every new row of a {@link SwipeMenuListView}, to add the menu items that a left
 * swipe on that row shows.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
