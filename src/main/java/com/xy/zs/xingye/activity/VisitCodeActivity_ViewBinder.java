/*
 * Butter Knife binder for VisitCodeActivity: bind creates the VisitCodeActivity_ViewBinding that
 * fills the activity's view fields and returns it as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VisitCodeActivity_ViewBinder implements ViewBinder<VisitCodeActivity> {
  @Override public Unbinder bind(Finder finder, VisitCodeActivity target, Object source) {
    return new VisitCodeActivity_ViewBinding<>(target, finder, source);
  }
}
