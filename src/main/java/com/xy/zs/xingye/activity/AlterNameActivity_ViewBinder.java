/*
 * Serves as the Butter Knife binder for AlterNameActivity. Each bind call returns a new
 * AlterNameActivity_ViewBinding for the given target and source as its Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterNameActivity_ViewBinder implements ViewBinder<AlterNameActivity> {
  @Override
  public Unbinder bind(Finder finder, AlterNameActivity target, Object source) {
    return new AlterNameActivity_ViewBinding<>(target, finder, source);
  }
}
