/*
 * Butter Knife entry point that binds a PayMesActivity by returning a new
 * PayMesActivity_ViewBinding as its Unbinder.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayMesActivity_ViewBinder implements ViewBinder<PayMesActivity> {
  @Override
  public Unbinder bind(Finder finder, PayMesActivity target, Object source) {
    return new PayMesActivity_ViewBinding<>(target, finder, source);
  }
}
