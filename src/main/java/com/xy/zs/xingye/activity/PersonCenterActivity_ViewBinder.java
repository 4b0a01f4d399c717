/*
 * Creates a PersonCenterActivity_ViewBinding for the given activity and view source, and returns
 * it as the Unbinder ButterKnife keeps.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonCenterActivity_ViewBinder implements ViewBinder<PersonCenterActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonCenterActivity target, Object source) {
    return new PersonCenterActivity_ViewBinding<>(target, finder, source);
  }
}
