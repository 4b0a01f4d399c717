/*
 * Fills LaunchActivity2's login button, register button and the row holding them from the source,
 * after the base class binds its own views. Each lookup fails if the id is absent or the view has
 * another type. unbind clears the three fields after the base class unbinds.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class LaunchActivity2_ViewBinding<T extends LaunchActivity2> extends BaseActivity2_ViewBinding<T> {
  public LaunchActivity2_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.bt_login = finder.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.bt_register = finder.findRequiredViewAsType(source, R.id.bt_register, "field 'bt_register'", Button.class);
    target.ll_lr = finder.findRequiredViewAsType(source, R.id.ll_lr, "field 'll_lr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.bt_login = null;
    target.bt_register = null;
    target.ll_lr = null;
  }
}
