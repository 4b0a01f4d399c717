/*
 * Creates the UserCertification_ViewBinding for a UserCertification, handing the ButterKnife
 * finder and view source straight through.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UserCertification_ViewBinder
    implements ViewBinder<UserCertification> {
  @Override
  public Unbinder bind(final Finder finder, final UserCertification target, Object source) {
    return new UserCertification_ViewBinding<>(target, finder, source);
  }
}
