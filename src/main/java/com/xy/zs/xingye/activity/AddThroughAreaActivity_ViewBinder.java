/*
 * Butter Knife entry point: bind returns a new AddThroughAreaActivity_ViewBinding that fills the
 * activity's annotated views from source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddThroughAreaActivity_ViewBinder implements ViewBinder<AddThroughAreaActivity> {
  @Override public Unbinder bind(Finder finder, AddThroughAreaActivity target, Object source) {
    return new AddThroughAreaActivity_ViewBinding<>(target, finder, source);
  }
}
