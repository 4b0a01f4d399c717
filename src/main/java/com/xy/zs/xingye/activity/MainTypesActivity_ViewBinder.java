package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point Butter Knife calls to bind a MainTypesActivity, returning the binding that fills its
 * view fields and later clears them.
 */
public final class MainTypesActivity_ViewBinder implements ViewBinder<MainTypesActivity> {
  @Override
  public Unbinder bind(Finder finder, MainTypesActivity target, Object source) {
    return new MainTypesActivity_ViewBinding<>(target, finder, source);
  }
}
