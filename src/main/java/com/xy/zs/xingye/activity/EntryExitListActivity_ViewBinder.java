/*
 * Hands ButterKnife an EntryExitListActivity_ViewBinding for the given activity and source, which
 * does all view lookups and click wiring in its constructor.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntryExitListActivity_ViewBinder implements ViewBinder<EntryExitListActivity> {
  @Override
  public Unbinder bind(Finder finder, EntryExitListActivity target, Object source) {
    return new EntryExitListActivity_ViewBinding<>(target, finder, source);
  }
}
