/*
 * Hands the binding library a HelpCenterDetails_ViewBinding for each bind request; the returned
 * Unbinder later releases those views.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HelpCenterDetails_ViewBinder implements ViewBinder<HelpCenterDetails> {
  @Override
  public Unbinder bind(Finder finder, HelpCenterDetails target, Object source) {
    return new HelpCenterDetails_ViewBinding<>(target, finder, source);
  }
}
