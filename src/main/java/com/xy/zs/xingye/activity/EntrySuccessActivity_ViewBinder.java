/*
 * Hands ButterKnife an EntrySuccessActivity_ViewBinding for the given activity and source, which
 * binds views and the back click in its constructor.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EntrySuccessActivity_ViewBinder implements ViewBinder<EntrySuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, EntrySuccessActivity target, Object source) {
    return new EntrySuccessActivity_ViewBinding<>(target, finder, source);
  }
}
