/*
 * Fills the four view fields of ReLoginActivity from its layout after the parent binding has run,
 * and calls login() when the login button is clicked. unbind clears those fields and the button
 * listener, reading the target before the parent unbinds.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ReLoginActivity_ViewBinding<T extends ReLoginActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Holds the login button only so that unbind can detach its click listener.
   */
  private View view2131230814;

  public ReLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    // Unlike the other three views, the button is first looked up untyped, because the same view
    // also receives the click listener.
    view = finder.findRequiredView(source, R.id.bt_login, "field 'bt_login' and method 'login'");
    target.bt_login = finder.castView(view, R.id.bt_login, "field 'bt_login'", Button.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.et_phone = null;
    target.et_pwd = null;
    target.iv_cancel = null;
    target.bt_login = null;

    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
