/*
 * Supplies the binder that builds a ReLoginActivity_ViewBinding, which attaches the login screen's
 * fields and its login button handler.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReLoginActivity_ViewBinder implements ViewBinder<ReLoginActivity> {
  @Override
  public Unbinder bind(Finder finder, ReLoginActivity target, Object source) {
    return new ReLoginActivity_ViewBinding<>(target, finder, source);
  }
}
