/*
 * Binds the rv_list RecyclerView of ParkRecordActivity on top of whatever
 * BaseActivity2_ViewBinding binds, and clears that field again on unbind.
 */
package com.xy.zs.xingye.activity.park;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ParkRecordActivity_ViewBinding<T extends ParkRecordActivity> extends BaseActivity2_ViewBinding<T> {
  public ParkRecordActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Throws if the layout has no view with id recycler; the quoted text names the field in that
    // error.
    target.rv_list = finder.findRequiredViewAsType(source, R.id.recycler, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rv_list = null;
  }
}
