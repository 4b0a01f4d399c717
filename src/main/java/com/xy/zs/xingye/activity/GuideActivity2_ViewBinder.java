/*
 * Implements ButterKnife's ViewBinder for GuideActivity2. It constructs the
 * GuideActivity2_ViewBinding that does the lookups and is returned as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GuideActivity2_ViewBinder implements ViewBinder<GuideActivity2> {
  @Override public Unbinder bind(Finder finder, GuideActivity2 target, Object source) {
    return new GuideActivity2_ViewBinding<>(target, finder, source);
  }
}
