/*
 * Binds BuildingsActivity's mRecycler to the RecyclerView with id recycler, after the base binding
 * has run. unbind runs the base unbind first and then sets mRecycler to null.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class BuildingsActivity_ViewBinding<T extends BuildingsActivity> extends BaseActivity2_ViewBinding<T> {
  public BuildingsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRecycler = null;
  }
}
