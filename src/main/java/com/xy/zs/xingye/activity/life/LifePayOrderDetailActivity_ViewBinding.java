/*
 * Binds LifePayOrderDetailActivity's six receipt text views for ButterKnife after the base binding
 * has run. In unbind it clears them again once the base class has released its own views.
 */
package com.xy.zs.xingye.activity.life;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class LifePayOrderDetailActivity_ViewBinding<T extends LifePayOrderDetailActivity> extends BaseActivity2_ViewBinding<T> {
  public LifePayOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws when the id is missing or is not a TextView, so binding fails at once
    // instead of leaving a null field.
    target.tv_order_no = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_pay_type = finder.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.tv_account = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tv_order_no = null;
    target.tv_pay_type = null;
    target.tv_account = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_money = null;

  }
}
