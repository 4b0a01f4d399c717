/*
 * Supplies the binder that creates a PropertyWindowActivity_ViewBinding for a target, which
 * attaches its views and click handlers.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PropertyWindowActivity_ViewBinder implements ViewBinder<PropertyWindowActivity> {
  @Override
  public Unbinder bind(Finder finder, PropertyWindowActivity target, Object source) {
    return new PropertyWindowActivity_ViewBinding<>(target, finder, source);
  }
}
