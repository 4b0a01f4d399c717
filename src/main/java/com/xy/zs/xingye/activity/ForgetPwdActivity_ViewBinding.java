/*
 * Binds six ForgetPwdActivity fields to the views with matching ids after the base-class binding
 * has run, and clears those fields again on unbind. ButterKnife's findRequiredViewAsType fails
 * with an error naming the quoted field when a view is absent or has another type, so the layout
 * must contain every id here.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ForgetPwdActivity_ViewBinding<T extends ForgetPwdActivity> extends BaseActivity2_ViewBinding<T> {
  public ForgetPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
    target.tv_getCode = finder.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
    target.et_pwd_new = finder.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'et_pwd_new'", EditText.class);
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind(). The fields can then still be nulled
    // afterwards, even if the base call drops its own stored reference.
    T target = this.target;

    super.unbind();


    target.et_code = null;
    target.et_phone = null;
    target.iv_cancel = null;
    target.bt_finish = null;
    target.tv_getCode = null;
    target.et_pwd_new = null;
  }
}
