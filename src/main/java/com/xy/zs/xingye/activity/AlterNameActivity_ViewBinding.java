/*
 * After the base class binds its views, binds AlterNameActivity's clear icon and name field by id,
 * and findRequiredViewAsType throws if either view is absent. Unbind runs the base unbind first
 * and then nulls both fields.
 */
package com.xy.zs.xingye.activity;

import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class AlterNameActivity_ViewBinding<T extends AlterNameActivity> extends BaseActivity2_ViewBinding<T> {
  public AlterNameActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.iv_cancel = null;
    target.et_name = null;
  }
}
