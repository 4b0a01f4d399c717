/*
 * Assigns AlterPwdActivity's seven annotated view fields to the views in source with matching ids,
 * after the BaseActivity2 binding has run. Each lookup goes through findRequiredViewAsType with
 * the id, the expected class and a description naming the field. unbind saves target in a local
 * variable before calling super.unbind. It then sets the same seven fields to null, so the
 * activity no longer refers to those views.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class AlterPwdActivity_ViewBinding<T extends AlterPwdActivity> extends BaseActivity2_ViewBinding<T> {
  public AlterPwdActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.iv_cancel_old = finder.findRequiredViewAsType(source, R.id.iv_cancel_old, "field 'iv_cancel_old'", ImageView.class);
    target.et_old_pwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'et_old_pwd'", EditText.class);
    target.iv_cancel_new = finder.findRequiredViewAsType(source, R.id.iv_cancel_new, "field 'iv_cancel_new'", ImageView.class);
    target.et_new_pwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'et_new_pwd'", EditText.class);
    target.iv_cancel_re = finder.findRequiredViewAsType(source, R.id.iv_cancel_re, "field 'iv_cancel_re'", ImageView.class);
    target.et_re_pwd = finder.findRequiredViewAsType(source, R.id.et_re_pwd, "field 'et_re_pwd'", EditText.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.iv_cancel_old = null;
    target.et_old_pwd = null;
    target.iv_cancel_new = null;
    target.et_new_pwd = null;
    target.iv_cancel_re = null;
    target.et_re_pwd = null;
    target.bt_finish = null;
  }
}
