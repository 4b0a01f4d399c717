/*
 * Hands the binding library a HouseEntrustmentActivity_ViewBinding for each bind request; its
 * unbind later clears those views and listeners.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HouseEntrustmentActivity_ViewBinder implements ViewBinder<HouseEntrustmentActivity> {
  @Override
  public Unbinder bind(Finder finder, HouseEntrustmentActivity target, Object source) {
    return new HouseEntrustmentActivity_ViewBinding<>(target, finder, source);
  }
}
