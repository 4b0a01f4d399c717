/*
 * Gives ButterKnife the factory for LifePayOrderDetailActivity, returning a new
 * LifePayOrderDetailActivity_ViewBinding built from the target and view source.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifePayOrderDetailActivity_ViewBinder implements ViewBinder<LifePayOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, LifePayOrderDetailActivity target, Object source) {
    return new LifePayOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
