/*
 * Creates the NumberApplicationActivity view binding for a target and source, and returns it as
 * the Unbinder that later releases those bindings.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NumberApplicationActivity_ViewBinder implements ViewBinder<NumberApplicationActivity> {
  @Override
  public Unbinder bind(Finder finder, NumberApplicationActivity target, Object source) {
    return new NumberApplicationActivity_ViewBinding<>(target, finder, source);
  }
}
