/*
 * Lets ButterKnife bind a PropertyPaymentActivity by creating a
 * PropertyPaymentActivity_ViewBinding for the given target, finder and view source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PropertyPaymentActivity_ViewBinder implements ViewBinder<PropertyPaymentActivity> {
  @Override
  public Unbinder bind(Finder finder, PropertyPaymentActivity target, Object source) {
    return new PropertyPaymentActivity_ViewBinding<>(target, finder, source);
  }
}
