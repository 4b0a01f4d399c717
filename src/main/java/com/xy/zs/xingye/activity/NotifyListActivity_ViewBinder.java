package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a NotifyListActivity by creating its NotifyListActivity_ViewBinding, which is returned as
 * the Unbinder.
 */
public final class NotifyListActivity_ViewBinder implements ViewBinder<NotifyListActivity> {
  @Override public Unbinder bind(Finder finder, NotifyListActivity target, Object source) {
    return new NotifyListActivity_ViewBinding<>(target, finder, source);
  }
}
