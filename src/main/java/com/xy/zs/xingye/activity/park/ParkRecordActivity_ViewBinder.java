/*
 * Entry point that creates the ParkRecordActivity_ViewBinding for a target and returns it as the
 * Unbinder that later undoes the binding.
 */
package com.xy.zs.xingye.activity.park;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkRecordActivity_ViewBinder implements ViewBinder<ParkRecordActivity> {
  @Override public Unbinder bind(Finder finder, ParkRecordActivity target, Object source) {
    return new ParkRecordActivity_ViewBinding<>(target, finder, source);
  }
}
