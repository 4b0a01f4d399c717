/*
 * Looks up the views of a ServiceOrderActivity, stores them in its fields, and clears them again
 * on unbind. The base binding handles BaseActivity2's views, and this class then requires
 * R.id.recycler as a RecyclerView for rv.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ServiceOrderActivity_ViewBinding<T extends ServiceOrderActivity> extends BaseActivity2_ViewBinding<T> {
  public ServiceOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.rv = finder.findRequiredViewAsType(source, R.id.recycler, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Keeps target in a local before super.unbind(), so clearing rv does not depend on what the
    // base unbind does to this.target.
    T target = this.target;
    super.unbind();

    target.rv = null;
  }
}
