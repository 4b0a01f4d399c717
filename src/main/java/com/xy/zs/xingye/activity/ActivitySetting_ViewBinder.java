/*
 * Butter Knife entry point: bind returns a new ActivitySetting_ViewBinding that fills the
 * activity's annotated views from source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ActivitySetting_ViewBinder implements ViewBinder<ActivitySetting> {
  @Override public Unbinder bind(Finder finder, ActivitySetting target, Object source) {
    return new ActivitySetting_ViewBinding<>(target, finder, source);
  }
}
