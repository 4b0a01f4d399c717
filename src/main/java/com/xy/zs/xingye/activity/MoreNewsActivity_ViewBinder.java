/*
 * Butter Knife entry point for MoreNewsActivity; bind just builds a MoreNewsActivity_ViewBinding,
 * whose constructor does the lookups, and returns it as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MoreNewsActivity_ViewBinder implements ViewBinder<MoreNewsActivity> {
  @Override
  public Unbinder bind(Finder finder, MoreNewsActivity target, Object source) {
    return new MoreNewsActivity_ViewBinding<>(target, finder, source);
  }
}
