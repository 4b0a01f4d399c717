/*
 * Looks up each view the activity declares by id after the base binding has run, assigns it to the
 * matching field, and nulls those fields again on unbind.
 */
package com.xy.zs.xingye.activity.park;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class TempCarMesAactivity_ViewBinding<T extends TempCarMesAactivity> extends BaseActivity2_ViewBinding<T> {
  public TempCarMesAactivity_ViewBinding(T target, Finder finder, Object source) {
    // The base class binds its own views first, before the fields below are set.
    super(target, finder, source);

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout change fails at bind time.
    target.tv_money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_st = finder.findRequiredViewAsType(source, R.id.tv_st, "field 'tv_st'", TextView.class);
    target.tv_et = finder.findRequiredViewAsType(source, R.id.tv_et, "field 'tv_et'", TextView.class);
    target.tv_park = finder.findRequiredViewAsType(source, R.id.tv_park, "field 'tv_park'", TextView.class);
    target.tv_carnum = finder.findRequiredViewAsType(source, R.id.tv_carnum, "field 'tv_carnum'", TextView.class);
    target.tv_parknum = finder.findRequiredViewAsType(source, R.id.tv_parknum, "field 'tv_parknum'", TextView.class);
    target.rl_wei = finder.findRequiredViewAsType(source, R.id.rl_wei, "field 'rl_wei'", RelativeLayout.class);
    target.rl_zhi = finder.findRequiredViewAsType(source, R.id.rl_zhi, "field 'rl_zhi'", RelativeLayout.class);
    target.iv_wei = finder.findRequiredViewAsType(source, R.id.iv_wei, "field 'iv_wei'", ImageView.class);
    target.iv_zhi = finder.findRequiredViewAsType(source, R.id.iv_zhi, "field 'iv_zhi'", ImageView.class);
    target.bt_pay = finder.findRequiredViewAsType(source, R.id.bt_pay, "field 'bt_pay'", Button.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be cleared
    // afterwards even if the base drops its own reference.
    T target = this.target;
    super.unbind();

    // Nulling each field releases the activity's references to its views once the binding ends.
    target.tv_money = null;
    target.tv_st = null;
    target.tv_et = null;
    target.tv_park = null;
    target.tv_carnum = null;
    target.tv_parknum = null;
    target.rl_wei = null;
    target.rl_zhi = null;
    target.iv_wei = null;
    target.iv_zhi = null;
    target.bt_pay = null;
  }
}
