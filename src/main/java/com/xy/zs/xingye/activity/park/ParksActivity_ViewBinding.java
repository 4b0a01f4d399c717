/*
 * Adds the rv_list RecyclerView lookup to the base activity bindings and clears that field after
 * the base unbind runs.
 */
package com.xy.zs.xingye.activity.park;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ParksActivity_ViewBinding<T extends ParksActivity> extends BaseActivity2_ViewBinding<T> {
  public ParksActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if R.id.recycler is absent or is not a RecyclerView.
    target.rv_list = finder.findRequiredViewAsType(source, R.id.recycler, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rv_list = null;
  }
}
