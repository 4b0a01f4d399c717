/*
 * Fills PayActivity's @BindView fields from the source through the Finder, after the base class's
 * own bindings, and sets them back to null on unbind.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PayActivity_ViewBinding<T extends PayActivity> extends BaseActivity2_ViewBinding<T> {
  public PayActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // its view has another type.
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rl_wei = finder.findRequiredViewAsType(source, R.id.rl_wei, "field 'rl_wei'", RelativeLayout.class);
    target.rl_zhi = finder.findRequiredViewAsType(source, R.id.rl_zhi, "field 'rl_zhi'", RelativeLayout.class);
    target.iv_wei = finder.findRequiredViewAsType(source, R.id.iv_wei, "field 'iv_wei'", ImageView.class);
    target.iv_zhi = finder.findRequiredViewAsType(source, R.id.iv_zhi, "field 'iv_zhi'", ImageView.class);
    target.bt_pay = finder.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", Button.class);
  }

  @Override public void unbind() {
    // The target is read before super.unbind, because the base unbind may clear its reference.
    T target = this.target;

    super.unbind();

    target.tv_money = null;
    target.tv_type = null;
    target.rl_wei = null;
    target.rl_zhi = null;
    target.iv_wei = null;
    target.iv_zhi = null;
    target.bt_pay = null;
  }
}
