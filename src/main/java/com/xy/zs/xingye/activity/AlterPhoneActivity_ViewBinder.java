/*
 * Serves as the Butter Knife binder for AlterPhoneActivity. Each bind call returns a new
 * AlterPhoneActivity_ViewBinding for the target and source, which is its Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterPhoneActivity_ViewBinder implements ViewBinder<AlterPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, AlterPhoneActivity target, Object source) {
    return new AlterPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
