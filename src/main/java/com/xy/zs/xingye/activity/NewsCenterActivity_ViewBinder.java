/*
 * Butter Knife entry point for NewsCenterActivity; bind returns a new
 * NewsCenterActivity_ViewBinding, which does the lookups.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsCenterActivity_ViewBinder implements ViewBinder<NewsCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, NewsCenterActivity target, Object source) {
    return new NewsCenterActivity_ViewBinding<>(target, finder, source);
  }
}
