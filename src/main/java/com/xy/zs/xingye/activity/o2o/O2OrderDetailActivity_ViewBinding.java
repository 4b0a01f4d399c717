/*
 * Assigns O2OrderDetailActivity's annotated view fields by id and clears them on unbind, extending
 * the base binding so the inherited title views are handled first.
 */
package com.xy.zs.xingye.activity.o2o;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class O2OrderDetailActivity_ViewBinding<T extends O2OrderDetailActivity> extends BaseActivity2_ViewBinding<T> {
  public O2OrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Every lookup is required, so the layout must contain each of these ids with a view of the
    // matching type or binding fails.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_person = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_servicetell = finder.findRequiredViewAsType(source, R.id.tv_servicetell, "field 'tv_servicetell'", TextView.class);
    target.rl_s = finder.findRequiredViewAsType(source, R.id.rl_s, "field 'rl_s'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local before the base unbind runs, so the fields can still be nulled
    // afterwards.
    T target = this.target;
    super.unbind();

    target.tv_name = null;
    target.tv_time = null;
    target.tv_person = null;
    target.tv_servicetell = null;
    target.rl_s = null;
  }
}
