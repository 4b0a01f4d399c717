/*
 * bind creates a DetailsInvoiceActivity_ViewBinding that wires the target's views from source, and
 * returns it as the Unbinder that later releases them.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailsInvoiceActivity_ViewBinder implements ViewBinder<DetailsInvoiceActivity> {
  @Override
  public Unbinder bind(Finder finder, DetailsInvoiceActivity target, Object source) {
    return new DetailsInvoiceActivity_ViewBinding<>(target, finder, source);
  }
}
