/*
 * Creates a PhoneListActivity_ViewBinding for the given activity and view source, for ButterKnife
 * to keep as the Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PhoneListActivity_ViewBinder implements ViewBinder<PhoneListActivity> {
  @Override
  public Unbinder bind(Finder finder, PhoneListActivity target, Object source) {
    return new PhoneListActivity_ViewBinding<>(target, finder, source);
  }
}
