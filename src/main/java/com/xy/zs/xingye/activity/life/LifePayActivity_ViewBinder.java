/*
 * Gives ButterKnife a factory that binds LifePayActivity's views by constructing a
 * LifePayActivity_ViewBinding for the given target and source.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LifePayActivity_ViewBinder implements ViewBinder<LifePayActivity> {
  @Override
  public Unbinder bind(Finder finder, LifePayActivity target, Object source) {
    return new LifePayActivity_ViewBinding<>(target, finder, source);
  }
}
