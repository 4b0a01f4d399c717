/*
 * Implements ButterKnife's ViewBinder for ForgetPwdActivity. It only constructs a
 * ForgetPwdActivity_ViewBinding, which does the view lookups and is returned as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPwdActivity_ViewBinder implements ViewBinder<ForgetPwdActivity> {
  @Override public Unbinder bind(Finder finder, ForgetPwdActivity target, Object source) {
    return new ForgetPwdActivity_ViewBinding<>(target, finder, source);
  }
}
