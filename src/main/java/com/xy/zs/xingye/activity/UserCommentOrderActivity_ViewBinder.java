/*
 * Creates the UserCommentOrderActivity_ViewBinding for an activity, handing the ButterKnife finder
 * and view source straight through.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCommentOrderActivity_ViewBinder
    implements ViewBinder<UserCommentOrderActivity> {
  @Override
  public Unbinder bind(final Finder finder, final UserCommentOrderActivity target, Object source) {
    return new UserCommentOrderActivity_ViewBinding<>(target, finder, source);
  }
}
