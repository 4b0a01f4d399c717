/*
 * Serves as the Butter Knife binder for AlterNickNameActivity. Each bind call returns a new
 * AlterNickNameActivity_ViewBinding for the target and source, which acts as its Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterNickNameActivity_ViewBinder implements ViewBinder<AlterNickNameActivity> {
  @Override
  public Unbinder bind(Finder finder, AlterNickNameActivity target, Object source) {
    return new AlterNickNameActivity_ViewBinding<>(target, finder, source);
  }
}
