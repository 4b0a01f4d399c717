/*
 * Lets ButterKnife bind a WorkerOrderDetailActivity: bind constructs the matching ViewBinding,
 * which performs the view lookups and serves as the returned Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorkerOrderDetailActivity_ViewBinder implements ViewBinder<WorkerOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, WorkerOrderDetailActivity target, Object source) {
    return new WorkerOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
