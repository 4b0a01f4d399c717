/*
 * Gives ButterKnife its entry point for SystemNotificationActivity: bind creates a
 * SystemNotificationActivity_ViewBinding, which looks up the views and is returned as the Unbinder
 * that later clears them.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SystemNotificationActivity_ViewBinder implements ViewBinder<SystemNotificationActivity> {
  @Override
  public Unbinder bind(Finder finder, SystemNotificationActivity target, Object source) {
    return new SystemNotificationActivity_ViewBinding<>(target, finder, source);
  }
}
