/*
 * Binds mRecycler to the recycler id after the base binding has bound its own views, and sets it
 * back to null on unbind.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PhoneListActivity_ViewBinding<T extends PhoneListActivity> extends
    BaseActivity2_ViewBinding<T> {
  public PhoneListActivity_ViewBinding(T target, Finder finder, Object source) {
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
