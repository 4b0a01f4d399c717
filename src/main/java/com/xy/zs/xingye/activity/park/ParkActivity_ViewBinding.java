/*
 * Fills ParkActivity's annotated fields with views found in source, after the superclass has bound
 * the base activity's views. Every lookup is required, so a missing id or a wrong view type fails
 * at bind time with the field name in the message. unbind sets each of these fields back to null
 * after the superclass unbinds.
 */
package com.xy.zs.xingye.activity.park;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.parkingwang.vehiclekeyboard.view.InputView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ParkActivity_ViewBinding<T extends ParkActivity> extends BaseActivity2_ViewBinding<T> {
  public ParkActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mInputView = finder.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
    target.bt_change = finder.findRequiredViewAsType(source, R.id.bt_change, "field 'bt_change'", Button.class);
    target.bt_sure = finder.findRequiredViewAsType(source, R.id.bt_sure, "field 'bt_sure'", Button.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_park = finder.findRequiredViewAsType(source, R.id.tv_park, "field 'tv_park'", TextView.class);
    target.iv = finder.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.rl_park = finder.findRequiredViewAsType(source, R.id.rl_park, "field 'rl_park'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is kept in a local before super.unbind so these fields can still be cleared
    // afterward.
    T target = this.target;
    super.unbind();

    target.mInputView = null;
    target.bt_change = null;
    target.bt_sure = null;
    target.tv_type = null;
    target.tv_park = null;
    target.iv = null;
    target.rl_park = null;
  }
}
