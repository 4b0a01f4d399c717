/*
 * Connects LoginActivity to its layout. It looks up the six annotated views by id, failing if one
 * is absent or has the wrong type, and wires the login button to login(). The button is kept in
 * btLoginView so unbind can detach its click listener after clearing the activity's fields.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity2_ViewBinding<T> {
  private View btLoginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    // The view is found once and used twice: it is cast into the bt_login field and given the
    // click handler. The description names both uses so a lookup error mentions each.
    View view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'login'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    btLoginView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // starts a single login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    target.tv_forget = finder.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.ll_register = finder.findRequiredViewAsType(source, R.id.ll_register, "field 'll_register'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.et_phone = null;
    target.et_pwd = null;
    target.iv_cancel = null;
    target.bt_login = null;
    target.tv_forget = null;
    target.ll_register = null;

    // Removing the listener drops its reference to the target, and the stored view is then
    // released.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
  }
}
