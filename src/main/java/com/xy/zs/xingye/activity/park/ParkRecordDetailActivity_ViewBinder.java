/*
 * Binds a ParkRecordDetailActivity by creating its ViewBinding, which does the lookups in its
 * constructor and is returned as the Unbinder.
 */
package com.xy.zs.xingye.activity.park;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParkRecordDetailActivity_ViewBinder implements ViewBinder<ParkRecordDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ParkRecordDetailActivity target, Object source) {
    return new ParkRecordDetailActivity_ViewBinding<>(target, finder, source);
  }
}
