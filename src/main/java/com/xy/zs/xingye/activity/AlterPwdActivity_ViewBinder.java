/*
 * Gives ButterKnife a binder for AlterPwdActivity. bind just creates an
 * AlterPwdActivity_ViewBinding for the target and source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AlterPwdActivity_ViewBinder implements ViewBinder<AlterPwdActivity> {
  @Override
  public Unbinder bind(Finder finder, AlterPwdActivity target, Object source) {
    return new AlterPwdActivity_ViewBinding<>(target, finder, source);
  }
}
