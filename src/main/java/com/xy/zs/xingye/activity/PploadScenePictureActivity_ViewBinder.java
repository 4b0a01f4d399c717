/*
 * ButterKnife binder for PploadScenePictureActivity: bind only creates the matching ViewBinding,
 * which is also its Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PploadScenePictureActivity_ViewBinder implements ViewBinder<PploadScenePictureActivity> {
  @Override
  public Unbinder bind(Finder finder, PploadScenePictureActivity target, Object source) {
    return new PploadScenePictureActivity_ViewBinding<>(target, finder, source);
  }
}
