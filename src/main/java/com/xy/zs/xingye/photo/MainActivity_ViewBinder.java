/*
 * Factory that Butter Knife calls to bind a MainActivity: it creates a MainActivity_ViewBinding,
 * which does the view lookups and is returned as the Unbinder.
 */
package com.xy.zs.xingye.photo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<MainActivity> {
  @Override
  @SuppressWarnings("unchecked")
  public Unbinder bind(Finder finder, MainActivity target, Object source) {
    return new MainActivity_ViewBinding<>(target, finder, source);
  }
}
