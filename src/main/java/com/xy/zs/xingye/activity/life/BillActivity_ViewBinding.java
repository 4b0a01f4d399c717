/*
 * Butter Knife binding for BillActivity: after the base binding attaches its views, the
 * constructor looks up each of the twelve views of the invoice layout by id and assigns it to the
 * matching activity field. unbind first lets the base binding release its views, then sets every
 * one of these fields to null so the activity no longer holds them.
 */
package com.xy.zs.xingye.activity.life;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class BillActivity_ViewBinding<T extends BillActivity> extends BaseActivity2_ViewBinding<T> {
  public BillActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class, naming the field in the message; so every field bound here is non-null after
    // binding.
    target.rv_name = finder.findRequiredViewAsType(source, R.id.rv_name, "field 'rv_name'", RecyclerView.class);
    target.rl_person = finder.findRequiredViewAsType(source, R.id.rl_person, "field 'rl_person'", RelativeLayout.class);
    target.rl_normal = finder.findRequiredViewAsType(source, R.id.rl_normal, "field 'rl_normal'", RelativeLayout.class);
    target.rl_com = finder.findRequiredViewAsType(source, R.id.rl_com, "field 'rl_com'", RelativeLayout.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.iv_com = finder.findRequiredViewAsType(source, R.id.iv_com, "field 'iv_com'", ImageView.class);
    target.iv_person = finder.findRequiredViewAsType(source, R.id.iv_person, "field 'iv_person'", ImageView.class);
    target.iv_tip = finder.findRequiredViewAsType(source, R.id.iv_tip, "field 'iv_tip'", ImageView.class);
    target.bt_sure = finder.findRequiredViewAsType(source, R.id.bt_sure, "field 'bt_sure'", Button.class);
    target.sv = finder.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    target.ll = finder.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is saved before super.unbind because the base binding clears its own reference to
    // it.
    T target = this.target;
    super.unbind();

    // Every field assigned in the constructor is cleared here, so BillActivity code must not touch
    // these views after unbind.
    target.rv_name = null;
    target.rl_person = null;
    target.rl_normal = null;
    target.rl_com = null;
    target.et_name = null;
    target.et_code = null;
    target.iv_com = null;
    target.iv_person = null;
    target.iv_tip = null;
    target.bt_sure = null;
    target.sv = null;
    target.ll = null;
  }
}
