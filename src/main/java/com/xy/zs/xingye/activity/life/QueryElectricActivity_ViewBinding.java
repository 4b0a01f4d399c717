/*
 * Butter Knife binding: after the superclass binds the shared views, it looks up the two EditText
 * fields by id and assigns them to the activity; unbind nulls them after calling super.unbind().
 */
package com.xy.zs.xingye.activity.life;

import android.widget.EditText;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class QueryElectricActivity_ViewBinding<T extends QueryElectricActivity> extends BaseActivity2_ViewBinding<T> {
  public QueryElectricActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_elec = finder.findRequiredViewAsType(source, R.id.et_elec, "field 'et_elec'", EditText.class);
    target.et_time = finder.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.et_elec = null;
    target.et_time = null;
  }
}
