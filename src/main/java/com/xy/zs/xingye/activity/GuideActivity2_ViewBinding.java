/*
 * Binds GuideActivity2's pager, dot container, button row and its two buttons to required views
 * after the base binding. unbind clears them after the base unbind. Each id must exist in the
 * layout with the expected type, or binding fails with an error naming the quoted field.
 */
package com.xy.zs.xingye.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class GuideActivity2_ViewBinding<T extends GuideActivity2> extends BaseActivity2_ViewBinding<T> {
  public GuideActivity2_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.viewPage = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPage'", ViewPager.class);
    target.llPoint = finder.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
    target.ll_lr = finder.findRequiredViewAsType(source, R.id.ll_lr, "field 'll_lr'", LinearLayout.class);
    target.bt_login = finder.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.bt_register = finder.findRequiredViewAsType(source, R.id.bt_register, "field 'bt_register'", Button.class);
  }

  @Override public void unbind() {
    // The target is held locally so that the fields can be nulled after super.unbind() returns.
    T target = this.target;

    super.unbind();


    target.viewPage = null;
    target.llPoint = null;
    target.ll_lr = null;
    target.bt_login = null;
    target.bt_register = null;
  }
}
