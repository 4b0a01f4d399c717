/*
 * Connects RepairActivity to its view binding: bind creates a RepairActivity_ViewBinding for the
 * target and returns it as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RepairActivity_ViewBinder implements ViewBinder<RepairActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairActivity target, Object source) {
    return new RepairActivity_ViewBinding<>(target, finder, source);
  }
}
