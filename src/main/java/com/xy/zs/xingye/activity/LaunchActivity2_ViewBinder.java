/*
 * Gives ButterKnife a LaunchActivity2_ViewBinding, which binds the launch screen's views and
 * serves as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LaunchActivity2_ViewBinder implements ViewBinder<LaunchActivity2> {
  @Override
  public Unbinder bind(Finder finder, LaunchActivity2 target, Object source) {
    return new LaunchActivity2_ViewBinding<>(target, finder, source);
  }
}
