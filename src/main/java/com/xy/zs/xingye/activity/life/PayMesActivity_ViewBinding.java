/*
 * Butter Knife binding for PayMesActivity: the constructor lets the superclass bind the shared
 * views, then looks up each of the twelve annotated views by id in source and assigns it to the
 * matching activity field; unbind clears those fields again.
 */
package com.xy.zs.xingye.activity.life;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PayMesActivity_ViewBinding<T extends PayMesActivity> extends BaseActivity2_ViewBinding<T> {
  public PayMesActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails, naming the field from its description string, if the id is
    // missing from the bound layout or the view is not of the given class, so every id below must
    // exist with that type.
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_account = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.rl_bill = finder.findRequiredViewAsType(source, R.id.rl_bill, "field 'rl_bill'", RelativeLayout.class);
    target.tv_bill = finder.findRequiredViewAsType(source, R.id.tv_bill, "field 'tv_bill'", TextView.class);
    target.bt_sure = finder.findRequiredViewAsType(source, R.id.bt_sure, "field 'bt_sure'", Button.class);
    target.rl_water = finder.findRequiredViewAsType(source, R.id.rl_water, "field 'rl_water'", RelativeLayout.class);
    target.rl_last_time = finder.findRequiredViewAsType(source, R.id.rl_last_time, "field 'rl_last_time'", RelativeLayout.class);
    target.rl_no = finder.findRequiredViewAsType(source, R.id.rl_no, "field 'rl_no'", RelativeLayout.class);
    target.ll_content = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.tv_water = finder.findRequiredViewAsType(source, R.id.tv_water, "field 'tv_water'", TextView.class);
    target.tv_last_time = finder.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tv_last_time'", TextView.class);
    target.tv_last = finder.findRequiredViewAsType(source, R.id.tv_last, "field 'tv_last'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before super.unbind(), so the fields below can still be nulled on the
    // activity even if the superclass clears its own reference.
    T target = this.target;
    super.unbind();

    target.tv_money = null;
    target.tv_account = null;
    target.rl_bill = null;
    target.tv_bill = null;
    target.bt_sure = null;
    target.rl_water = null;
    target.rl_last_time = null;
    target.rl_no = null;
    target.ll_content = null;
    target.tv_water = null;
    target.tv_last_time = null;
    target.tv_last = null;
  }
}
