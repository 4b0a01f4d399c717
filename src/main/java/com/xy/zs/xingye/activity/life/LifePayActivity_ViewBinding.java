/*
 * Binds and unbinds LifePayActivity's views for ButterKnife. The constructor first lets the
 * BaseActivity2 binding handle the shared title views. It then looks up each of the activity's own
 * views by id and assigns it to the matching package-private field. unbind reverses this by
 * clearing those fields after the base class has run its own unbind.
 */
package com.xy.zs.xingye.activity.life;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class LifePayActivity_ViewBinding<T extends LifePayActivity> extends BaseActivity2_ViewBinding<T> {
  public LifePayActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view has
    // another type, so every id below must exist with the declared view class.
    target.rl_add_account = finder.findRequiredViewAsType(source, R.id.rl_add_account, "field 'rl_add_account'", RelativeLayout.class);
    target.ll_pay = finder.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    target.rl_water = finder.findRequiredViewAsType(source, R.id.rl_water, "field 'rl_water'", RelativeLayout.class);
    target.rl_elec = finder.findRequiredViewAsType(source, R.id.rl_elec, "field 'rl_elec'", RelativeLayout.class);
    target.rl_account = finder.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_code = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    target.mRlPropertyFee = finder.findRequiredViewAsType(source, R.id.rl_property_fee, "field 'mRlPropertyFee'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, and that local is what the field
    // clearing below uses.
    T target = this.target;

    super.unbind();

    target.rl_add_account = null;
    target.ll_pay = null;
    target.rl_water = null;
    target.rl_elec = null;
    target.rl_account = null;
    target.tv_address = null;
    target.tv_code = null;
    target.mRlPropertyFee = null;

  }
}
