/*
 * Wires up a RecyclerView in one call. Both methods set a layout manager, a DefaultItemAnimator
 * and, when asked, dividers, then set the adapter last. Each call adds new decorations, so calling
 * a method twice on the same view with isDivided true stacks the dividers.
 */
package com.xy.zs.xingye.helper;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Sets up a RecyclerView with a layout manager, the default item animator, an optional divider
 * between items, and its adapter.
 */
public class RecyclerViewHelper {

    /**
     * The constructor is private, so the class only serves its static methods.
     */
    private RecyclerViewHelper() {
    }

    /**
     * A vertical list.
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter adapter) {
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setItemAnimator(new DefaultItemAnimator());
        if (isDivided) {
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        view.setAdapter(adapter);
    }

    /**
     * A grid of column columns.
     */
    public static void initRecyclerViewG(Context context, RecyclerView view, boolean isDivided,
                                         RecyclerView.Adapter adapter, int column) {
        // column must be at least 1, because GridLayoutManager rejects a smaller span count.
        view.setLayoutManager(new GridLayoutManager(context, column));
        view.setItemAnimator(new DefaultItemAnimator());
        if (isDivided) {
            // Both orientations are added, giving lines under each row and lines between columns.
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            view.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL));
        }
        view.setAdapter(adapter);
    }
}
