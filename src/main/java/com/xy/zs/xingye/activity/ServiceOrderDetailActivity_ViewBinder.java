/*
 * Creates a ServiceOrderDetailActivity_ViewBinding for the given activity and returns it as the
 * Unbinder that later releases its bound views.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ServiceOrderDetailActivity_ViewBinder implements ViewBinder<ServiceOrderDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ServiceOrderDetailActivity target, Object source) {
    return new ServiceOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
