/*
 * Looks up the required RecyclerView with id recycler into rv_list after the base binding runs,
 * and nulls it again on unbind.
 */
package com.xy.zs.xingye.activity.o2o;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class O2OrderListActivity_ViewBinding<T extends O2OrderListActivity> extends BaseActivity2_ViewBinding<T> {
  public O2OrderListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv_list = finder.findRequiredViewAsType(source, R.id.recycler, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so rv_list can still be cleared after the base unbind.
    T target = this.target;
    super.unbind();

    target.rv_list = null;
  }
}
