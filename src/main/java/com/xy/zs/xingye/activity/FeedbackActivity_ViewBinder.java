/*
 * Gives ButterKnife a binding for FeedbackActivity by creating a FeedbackActivity_ViewBinding,
 * whose constructor looks up its views.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FeedbackActivity_ViewBinder implements ViewBinder<com.xy.zs.xingye.activity.FeedbackActivity> {
  @Override public Unbinder bind(Finder finder, com.xy.zs.xingye.activity.FeedbackActivity target,
      Object source) {
    return new FeedbackActivity_ViewBinding<>(target, finder, source);
  }
}
