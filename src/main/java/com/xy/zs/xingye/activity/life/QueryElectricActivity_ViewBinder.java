/*
 * Butter Knife entry point that binds a QueryElectricActivity by returning a new
 * QueryElectricActivity_ViewBinding as its Unbinder.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class QueryElectricActivity_ViewBinder implements ViewBinder<QueryElectricActivity> {
  @Override
  public Unbinder bind(Finder finder, QueryElectricActivity target, Object source) {
    return new QueryElectricActivity_ViewBinding<>(target, finder, source);
  }
}
