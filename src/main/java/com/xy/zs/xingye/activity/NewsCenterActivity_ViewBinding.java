/*
 * Looks up NewsCenterActivity's two row layouts, rl_s and rl_w, after the base class binds its
 * views. It sets both fields back to null on unbind.
 */
package com.xy.zs.xingye.activity;

import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class NewsCenterActivity_ViewBinding<T extends NewsCenterActivity> extends BaseActivity2_ViewBinding<T> {
  public NewsCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if the layout lacks the id or the view is not a RelativeLayout; the
    // quoted string names the field in that message.
    target.rl_s = finder.findRequiredViewAsType(source, R.id.rl_s, "field 'rl_s'", RelativeLayout.class);
    target.rl_w = finder.findRequiredViewAsType(source, R.id.rl_w, "field 'rl_w'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rl_s = null;
    target.rl_w = null;
  }
}
