/*
 * Fills the six @BindView fields of PersonCenterActivity by id after the base binding has bound
 * its own views, and sets them back to null on unbind.
 */
package com.xy.zs.xingye.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PersonCenterActivity_ViewBinding<T extends PersonCenterActivity> extends
    BaseActivity2_ViewBinding<T> {
  public PersonCenterActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class;
    // the quoted field name goes into that error.
    target.rl_head = finder.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.iv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.rl_nick = finder.findRequiredViewAsType(source, R.id.rl_nick, "field 'rl_nick'", RelativeLayout.class);
    target.rl_name = finder.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_phone = finder.findRequiredViewAsType(source, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    target.rl_real_name = finder.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rl_real_name'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is held in a local so the fields can still be cleared after the base unbind has
    // run.
    T target = this.target;

    super.unbind();

    target.rl_head = null;
    target.iv_head = null;
    target.rl_nick = null;
    target.rl_name = null;
    target.rl_phone = null;
    target.rl_real_name = null;
  }
}
