/*
 * Hands Butter Knife a ComplaintActivity_ViewBinding for the given activity, returned as the
 * Unbinder that later removes those views and click listeners.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplaintActivity_ViewBinder implements ViewBinder<ComplaintActivity> {
    @Override
    public Unbinder bind(Finder finder, ComplaintActivity target, Object source) {
        return new ComplaintActivity_ViewBinding<>(target, finder, source);
    }
}
