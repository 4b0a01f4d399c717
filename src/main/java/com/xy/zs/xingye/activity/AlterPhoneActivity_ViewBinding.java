/*
 * After the base class binds its own views, binds AlterPhoneActivity's code field, phone field,
 * clear icon, finish button and get-code view by id. findRequiredViewAsType throws when any view
 * is absent or of another type, so the layout must contain all five. Unbind runs the base unbind
 * first and then sets all five fields to null.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class AlterPhoneActivity_ViewBinding<T extends AlterPhoneActivity> extends BaseActivity2_ViewBinding<T> {
  public AlterPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
    target.tv_getCode = finder.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.et_code = null;
    target.et_phone = null;
    target.iv_cancel = null;
    target.bt_finish = null;
    target.tv_getCode = null;
  }
}
