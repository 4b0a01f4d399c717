/*
 * Hands Butter Knife a ComplaintFinishActivity_ViewBinding for the given activity, returned as the
 * Unbinder that later clears its text views and click listener.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintFinishActivity_ViewBinder implements ViewBinder<ComplaintFinishActivity> {
    @Override
    public Unbinder bind(Finder finder, ComplaintFinishActivity target, Object source) {
        return new ComplaintFinishActivity_ViewBinding<>(target, finder, source);
    }
}
