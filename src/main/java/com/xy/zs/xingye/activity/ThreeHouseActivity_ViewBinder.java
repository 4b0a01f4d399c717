/*
 * Gives ButterKnife a ThreeHouseActivity_ViewBinding for ThreeHouseActivity; that object binds the
 * views and serves as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThreeHouseActivity_ViewBinder implements ViewBinder<ThreeHouseActivity> {
  @Override
  public Unbinder bind(Finder finder, ThreeHouseActivity target, Object source) {
    return new ThreeHouseActivity_ViewBinding<>(target, finder, source);
  }
}
