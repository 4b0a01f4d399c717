/*
 * Binds AddThroughAreaActivity's four form views after the base binding has run, and clears them
 * again on unbind.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class AddThroughAreaActivity_ViewBinding<T extends AddThroughAreaActivity> extends BaseActivity2_ViewBinding<T> {
  public AddThroughAreaActivity_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first, so inherited fields are bound before these.
    super(target, finder, source);

    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.rl_build = finder.findRequiredViewAsType(source, R.id.rl_build, "field 'rl_build'", RelativeLayout.class);
    target.tv_build = finder.findRequiredViewAsType(source, R.id.tv_build, "field 'tv_build'", TextView.class);
    target.et_detail = finder.findRequiredViewAsType(source, R.id.et_detail, "field 'et_detail'", EditText.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
  }

  @Override public void unbind() {
    // The target is held in a local, so the fields can still be cleared after super.unbind().
    T target = this.target;
    super.unbind();

    target.rl_build = null;
    target.tv_build = null;
    target.et_detail = null;
    target.bt_finish = null;
  }
}
