/*
 * Gives ButterKnife a LostActivity_ViewBinding, which binds LostActivity's annotated views and
 * click handler from the source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LostActivity_ViewBinder implements ViewBinder<LostActivity> {
  @Override
  public Unbinder bind(Finder finder, LostActivity target, Object source) {
    return new LostActivity_ViewBinding<>(target, finder, source);
  }
}
