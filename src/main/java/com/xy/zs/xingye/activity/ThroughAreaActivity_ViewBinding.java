/*
 * Binds ThroughAreaActivity's rv_list after the base class binds its own views, and clears it on
 * unbind; findRequiredViewAsType throws, naming the quoted field, when the view is missing or of
 * another type.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ThroughAreaActivity_ViewBinding<T extends ThroughAreaActivity> extends BaseActivity2_ViewBinding<T> {
  public ThroughAreaActivity_ViewBinding(T target, Finder finder, Object source) {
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
