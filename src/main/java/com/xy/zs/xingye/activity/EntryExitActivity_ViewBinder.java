/*
 * Returns a new EntryExitActivity_ViewBinding for the target; its constructor does all the view
 * lookup and click wiring, and the returned Unbinder reverses it.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntryExitActivity_ViewBinder implements ViewBinder<EntryExitActivity> {
  @Override
  public Unbinder bind(Finder finder, final EntryExitActivity target, Object source) {
    return new EntryExitActivity_ViewBinding<>(target, finder, source);
  }
}
