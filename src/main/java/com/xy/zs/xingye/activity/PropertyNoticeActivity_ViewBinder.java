/*
 * Creates the view binding for PropertyNoticeActivity when its views are bound, returning it as
 * the Unbinder that later releases them.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PropertyNoticeActivity_ViewBinder implements ViewBinder<PropertyNoticeActivity> {
  @Override
  public Unbinder bind(Finder finder, PropertyNoticeActivity target, Object source) {
    return new PropertyNoticeActivity_ViewBinding<>(target, finder, source);
  }
}
