/*
 * Gives ButterKnife a binder for BuildingsActivity. bind just creates a
 * BuildingsActivity_ViewBinding for the target and source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BuildingsActivity_ViewBinder implements ViewBinder<BuildingsActivity> {
  @Override
  public Unbinder bind(Finder finder, BuildingsActivity target, Object source) {
    return new BuildingsActivity_ViewBinding<>(target, finder, source);
  }
}
