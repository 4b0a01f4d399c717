package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the ButterKnife binding that fills RepairAreaActivity's view fields.
 */
public final class RepairAreaActivity_ViewBinder implements ViewBinder<RepairAreaActivity> {
  @Override
  public Unbinder bind(Finder finder, RepairAreaActivity target, Object source) {
    return new RepairAreaActivity_ViewBinding<>(target, finder, source);
  }
}
