/*
 * Butter Knife binder for VisitThroughActivity: bind builds a VisitThroughActivity_ViewBinding,
 * which fills the view fields and clears them later on unbind.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitThroughActivity_ViewBinder implements ViewBinder<VisitThroughActivity> {
  @Override public Unbinder bind(Finder finder, VisitThroughActivity target, Object source) {
    return new VisitThroughActivity_ViewBinding<>(target, finder, source);
  }
}
