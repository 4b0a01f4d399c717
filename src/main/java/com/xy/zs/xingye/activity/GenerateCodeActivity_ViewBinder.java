/*
 * Implements ButterKnife's ViewBinder for GenerateCodeActivity. It constructs a
 * GenerateCodeActivity_ViewBinding, which performs the lookups and serves as the returned
 * Unbinder.
 */
package com.xy.zs.xingye.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GenerateCodeActivity_ViewBinder implements ViewBinder<GenerateCodeActivity> {
  @Override public Unbinder bind(Finder finder, GenerateCodeActivity target, Object source) {
    return new GenerateCodeActivity_ViewBinding<>(target, finder, source);
  }
}
