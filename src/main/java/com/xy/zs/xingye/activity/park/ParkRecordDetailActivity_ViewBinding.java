/*
 * Looks up the five TextViews of ParkRecordDetailActivity after the base binding runs, and nulls
 * them again on unbind so the activity holds no view references afterwards.
 */
package com.xy.zs.xingye.activity.park;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ParkRecordDetailActivity_ViewBinding<T extends ParkRecordDetailActivity> extends BaseActivity2_ViewBinding<T> {
  public ParkRecordDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The field tv_monty is filled from R.id.tv_money; each lookup throws if its id is missing
    // from the layout or is not a TextView.
    target.tv_monty = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_monty'", TextView.class);
    target.tv_park_name = finder.findRequiredViewAsType(source, R.id.tv_park_name, "field 'tv_park_name'", TextView.class);
    target.tv_car_num = finder.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tv_car_num'", TextView.class);
    target.tv_beginTime = finder.findRequiredViewAsType(source, R.id.tv_beginTime, "field 'tv_beginTime'", TextView.class);
    target.tv_chargeableTime = finder.findRequiredViewAsType(source, R.id.tv_chargeableTime, "field 'tv_chargeableTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held locally before super.unbind() so the fields are cleared through this reference.
    T target = this.target;

    super.unbind();

    target.tv_monty = null;
    target.tv_park_name = null;
    target.tv_car_num = null;
    target.tv_beginTime = null;
    target.tv_chargeableTime = null;
  }
}
