/*
 * Hands Butterknife a new LifePayAccountListActivity_ViewBinding for the given target and view
 * source on each bind call.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifePayAccountListActivity_ViewBinder implements ViewBinder<LifePayAccountListActivity> {

    @Override
    public Unbinder bind(Finder finder, LifePayAccountListActivity target, Object source) {
        return new LifePayAccountListActivity_ViewBinding<>(target, finder, source);
    }

}
