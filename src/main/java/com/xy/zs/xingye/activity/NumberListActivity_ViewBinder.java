/*
 * Creates the NumberListActivity view binding for a target and source, and returns it as the
 * Unbinder that releases it.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NumberListActivity_ViewBinder implements ViewBinder<NumberListActivity> {
  @Override
  public Unbinder bind(Finder finder, NumberListActivity target, Object source) {
    return new NumberListActivity_ViewBinding<>(target, finder, source);
  }
}
