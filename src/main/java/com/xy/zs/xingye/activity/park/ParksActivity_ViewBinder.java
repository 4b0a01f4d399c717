/*
 * Binds a ParksActivity by constructing its ParksActivity_ViewBinding, which performs the view
 * lookups and serves as the returned Unbinder.
 */
package com.xy.zs.xingye.activity.park;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParksActivity_ViewBinder implements ViewBinder<ParksActivity> {
  @Override
  public Unbinder bind(Finder finder, ParksActivity target, Object source) {
    return new ParksActivity_ViewBinding<>(target, finder, source);
  }
}
