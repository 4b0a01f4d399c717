/*
 * Binds MainTypesActivity's RecyclerView on top of the base binding and sets that field back to
 * null on unbind, after the base class has released its own views.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class MainTypesActivity_ViewBinding<T extends MainTypesActivity> extends BaseActivity2_ViewBinding<T> {
  public MainTypesActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Fails with the field name in the message if the layout has no R.id.recycler.
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.mRecycler = null;
  }
}
