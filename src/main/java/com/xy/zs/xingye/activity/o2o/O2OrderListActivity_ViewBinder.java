/*
 * Connects ButterKnife to O2OrderListActivity: bind passes the target and finder to
 * O2OrderListActivity_ViewBinding, whose Unbinder later clears rv_list.
 */
package com.xy.zs.xingye.activity.o2o;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class O2OrderListActivity_ViewBinder implements ViewBinder<O2OrderListActivity> {
  @Override public Unbinder bind(Finder finder, O2OrderListActivity target, Object source) {
    return new O2OrderListActivity_ViewBinding<>(target, finder, source);
  }
}
