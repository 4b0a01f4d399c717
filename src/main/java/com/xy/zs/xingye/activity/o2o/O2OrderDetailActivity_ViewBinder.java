/*
 * Connects ButterKnife to O2OrderDetailActivity: bind passes the target and finder to
 * O2OrderDetailActivity_ViewBinding, whose returned Unbinder later clears the fields.
 */
package com.xy.zs.xingye.activity.o2o;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class O2OrderDetailActivity_ViewBinder implements ViewBinder<O2OrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, O2OrderDetailActivity target, Object source) {
    return new O2OrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
