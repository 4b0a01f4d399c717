/*
 * Butter Knife entry point that binds an AddLifePayAccountActivity by creating its
 * AddLifePayAccountActivity_ViewBinding.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddLifePayAccountActivity_ViewBinder implements ViewBinder<AddLifePayAccountActivity> {
  @Override
  public Unbinder bind(Finder finder, AddLifePayAccountActivity target, Object source) {
    return new AddLifePayAccountActivity_ViewBinding<>(target, finder, source);
  }
}
