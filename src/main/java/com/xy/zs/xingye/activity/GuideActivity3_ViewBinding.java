/*
 * Attaches the guide screen's pager, indicator-point layout, the ll_lr layout and the login and
 * register buttons to a GuideActivity3, after the base binding has bound its own views. unbind
 * reverses this by nulling the same five fields.
 */
package com.xy.zs.xingye.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class GuideActivity3_ViewBinding<T extends GuideActivity3> extends BaseActivity2_ViewBinding<T> {

  public GuideActivity3_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required, so a missing id or a view of another type throws here, and the
    // message names the field.
    target.viewPage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPage'", ViewPager.class);
    target.llPoint = finder.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
    target.ll_lr = finder.findRequiredViewAsType(source, R.id.ll_lr, "field 'll_lr'", LinearLayout.class);
    target.bt_login = finder.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.bt_register = finder.findRequiredViewAsType(source, R.id.bt_register, "field 'bt_register'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.viewPage = null;
    target.llPoint = null;
    target.ll_lr = null;
    target.bt_login = null;
    target.bt_register = null;
  }
}
