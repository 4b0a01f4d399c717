/*
 * ButterKnife binder for PositionActivity: bind only builds a PositionActivity_ViewBinding, which
 * also serves as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PositionActivity_ViewBinder implements ViewBinder<PositionActivity> {
  @Override
  public Unbinder bind(Finder finder, PositionActivity target, Object source) {
    return new PositionActivity_ViewBinding<>(target, finder, source);
  }
}
