/*
 * Entry point that creates the ParkActivity_ViewBinding for a target and returns it as the
 * Unbinder that later undoes the binding.
 */
package com.xy.zs.xingye.activity.park;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkActivity_ViewBinder implements ViewBinder<ParkActivity> {
  @Override public Unbinder bind(Finder finder, ParkActivity target, Object source) {
    return new ParkActivity_ViewBinding<>(target, finder, source);
  }
}
