/*
 * Creates the ThroughAreaActivity_ViewBinding for an activity, handing the ButterKnife finder and
 * view source straight through.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThroughAreaActivity_ViewBinder
    implements ViewBinder<ThroughAreaActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ThroughAreaActivity target, Object source) {
    return new ThroughAreaActivity_ViewBinding<>(target, finder, source);
  }
}
