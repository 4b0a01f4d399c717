/*
 * Implements ButterKnife's ViewBinder for GuideActivity3. It only constructs a
 * GuideActivity3_ViewBinding for the given target and source and returns it as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity3_ViewBinder implements ViewBinder<GuideActivity3> {
  @Override public Unbinder bind(Finder finder, GuideActivity3 target, Object source) {
    return new GuideActivity3_ViewBinding<>(target, finder, source);
  }
}
