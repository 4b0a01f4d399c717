/*
 * Fills VisitThroughActivity's nine view fields after the base binding has run, and clears all
 * nine on unbind once the base bindings are released.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class VisitThroughActivity_ViewBinding<T extends VisitThroughActivity> extends BaseActivity2_ViewBinding<T> {
  public VisitThroughActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails with an error naming the quoted field if its id is missing or the view has
    // a different type, so the layout and the field types must stay in step.
    target.et_visit_name = finder.findRequiredViewAsType(source, R.id.et_visit_name, "field 'et_visit_name'", EditText.class);
    target.iv_visit_name = finder.findRequiredViewAsType(source, R.id.iv_visit_name, "field 'iv_visit_name'", ImageView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.iv_phone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.rl_area = finder.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.rl_time = finder.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
    target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind(), so the fields can be cleared even if the base
    // unbind drops this.target.
    VisitThroughActivity target = (VisitThroughActivity) this.target;

    super.unbind();

    // Setting each field to null drops the activity's references to its views after unbinding.
    target.et_visit_name = null;
    target.iv_visit_name = null;
    target.tv_time = null;
    target.et_phone = null;
    target.iv_phone = null;
    target.rl_area = null;
    target.rl_time = null;
    target.bt_finish = null;
    target.tv_area = null;
  }
}
