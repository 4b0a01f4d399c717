/*
 * Gives ButterKnife the binder for BaseActivity2: each bind call wraps the target in a new
 * BaseActivity2_ViewBinding.
 */
package com.xy.zs.xingye.activity.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity2_ViewBinder implements ViewBinder<BaseActivity2> {
  @Override
  public Unbinder bind(Finder finder, BaseActivity2 target, Object source) {
    return new BaseActivity2_ViewBinding<>(target, finder, source);
  }
}
