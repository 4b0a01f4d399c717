/*
 * Hands ButterKnife a DepositReturnActivity_ViewBinding for the given activity and source,
 * returned as its Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DepositReturnActivity_ViewBinder implements ViewBinder<DepositReturnActivity> {
  @Override
  public Unbinder bind(Finder finder, DepositReturnActivity target, Object source) {
    return new DepositReturnActivity_ViewBinding<>(target, finder, source);
  }
}
