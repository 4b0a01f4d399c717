/*
 * Creates a ServiceOrderActivity_ViewBinding for the given activity and returns it as the Unbinder
 * that later releases the bound views.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceOrderActivity_ViewBinder implements ViewBinder<ServiceOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceOrderActivity target, Object source) {
    return new ServiceOrderActivity_ViewBinding<>(target, finder, source);
  }
}
