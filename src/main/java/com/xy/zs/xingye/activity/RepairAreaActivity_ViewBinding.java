package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

/**
 * Adds the area list to the base binding. The lookup fails if R.id.rv_list is missing or isn't a
 * RecyclerView.
 */
public class RepairAreaActivity_ViewBinding<T extends RepairAreaActivity> extends BaseActivity2_ViewBinding<T> {
  public RepairAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_list = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.rv_list = null;
  }
}
