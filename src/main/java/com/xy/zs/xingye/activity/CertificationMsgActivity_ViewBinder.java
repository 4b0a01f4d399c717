/*
 * Gives ButterKnife a binder for CertificationMsgActivity. bind just creates a
 * CertificationMsgActivity_ViewBinding for the target and source.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CertificationMsgActivity_ViewBinder implements ViewBinder<CertificationMsgActivity> {
  @Override
  public Unbinder bind(Finder finder, CertificationMsgActivity target, Object source) {
    return new CertificationMsgActivity_ViewBinding<>(target, finder, source);
  }
}
