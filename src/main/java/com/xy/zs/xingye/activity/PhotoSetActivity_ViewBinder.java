/*
 * Creates a PhotoSetActivity_ViewBinding for the given activity and view source, for ButterKnife
 * to keep as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhotoSetActivity_ViewBinder implements ViewBinder<PhotoSetActivity> {
  @Override
  public Unbinder bind(Finder finder, PhotoSetActivity target, Object source) {
    return new PhotoSetActivity_ViewBinding<>(target, finder, source);
  }
}
