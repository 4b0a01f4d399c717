/*
 * Hands Butter Knife a CompanyListActivity_ViewBinding for the given activity and source, returned
 * as the Unbinder that later releases those views.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompanyListActivity_ViewBinder implements ViewBinder<CompanyListActivity> {
    @Override
    public Unbinder bind(Finder finder, CompanyListActivity target, Object source) {
        return new CompanyListActivity_ViewBinding<>(target, finder, source);
    }
}
