/*
 * Butter Knife entry point for MyPrizeActivity; bind returns a new MyPrizeActivity_ViewBinding,
 * which performs all the view wiring.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPrizeActivity_ViewBinder implements ViewBinder<MyPrizeActivity> {
  @Override
  public Unbinder bind(Finder finder, MyPrizeActivity target, Object source) {
    return new MyPrizeActivity_ViewBinding<>(target, finder, source);
  }
}
