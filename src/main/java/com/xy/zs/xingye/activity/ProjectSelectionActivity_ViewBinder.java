/*
 * Creates the view binding for ProjectSelectionActivity, which looks up its views and attaches the
 * back-icon click when bind runs.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProjectSelectionActivity_ViewBinder implements ViewBinder<ProjectSelectionActivity> {
  @Override
  public Unbinder bind(Finder finder, ProjectSelectionActivity target, Object source) {
    return new ProjectSelectionActivity_ViewBinding<>(target, finder, source);
  }
}
