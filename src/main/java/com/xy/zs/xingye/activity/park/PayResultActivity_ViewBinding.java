/*
 * Looks up the icon and the four TextViews of PayResultActivity after the base bindings, and sets
 * them back to null on unbind.
 */
package com.xy.zs.xingye.activity.park;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> extends BaseActivity2_ViewBinding<T> {
  public PayResultActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if its id is missing from the inflated layout or has the wrong view type,
    // and the message names the field.
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_park_tip = finder.findRequiredViewAsType(source, R.id.tv_park_tip, "field 'tv_park_tip'", TextView.class);
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so these fields are cleared through a local reference.
    T target = this.target;

    super.unbind();

    target.iv = null;
    target.tv_status = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_park_tip = null;
  }
}
