/*
 * Gives ButterKnife a binding for FaceRecognitionActivity: bind creates a
 * FaceRecognitionActivity_ViewBinding, whose constructor looks up and assigns the activity's
 * views.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FaceRecognitionActivity_ViewBinder implements ViewBinder<com.xy.zs.xingye.activity.FaceRecognitionActivity> {
  @Override public Unbinder bind(Finder finder, com.xy.zs.xingye.activity.FaceRecognitionActivity target,
      Object source) {
    return new FaceRecognitionActivity_ViewBinding<>(target, finder, source);
  }
}
