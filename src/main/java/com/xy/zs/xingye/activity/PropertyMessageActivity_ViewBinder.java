/*
 * Creates the view binding for PropertyMessageActivity when its views are bound, returning it as
 * the Unbinder that later releases them.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PropertyMessageActivity_ViewBinder implements ViewBinder<PropertyMessageActivity> {
  @Override
  public Unbinder bind(Finder finder, PropertyMessageActivity target, Object source) {
    return new PropertyMessageActivity_ViewBinding<>(target, finder, source);
  }
}
