/*
 * Binds PositionActivity's recycler field after the base activity's bindings, and clears it again
 * on unbind.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PositionActivity_ViewBinding<T extends PositionActivity> extends BaseActivity2_ViewBinding<T> {

  public PositionActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // A required lookup: it fails at bind time if the layout has no R.id.recycler view or that
    // view is not a RecyclerView.
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), and the recycler field is nulled after
    // the base bindings are released.
    T target = this.target;
    super.unbind();

    target.mRecycler = null;
  }
}
