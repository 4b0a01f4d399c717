/*
 * Creates the view binding for TempCarMesAactivity by passing the target, finder and source to
 * TempCarMesAactivity_ViewBinding.
 */
package com.xy.zs.xingye.activity.park;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TempCarMesAactivity_ViewBinder implements ViewBinder<TempCarMesAactivity> {
  @Override public Unbinder bind(Finder finder, TempCarMesAactivity target, Object source) {
    return new TempCarMesAactivity_ViewBinding<>(target, finder, source);
  }
}
