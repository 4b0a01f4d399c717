/*
 * Fills ActivitySetting's seven annotated view fields from the layout when constructed and sets
 * them back to null on unbind, after the base binding handles the fields it covers.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class ActivitySetting_ViewBinding<T extends ActivitySetting> extends BaseActivity2_ViewBinding<T> {
  public ActivitySetting_ViewBinding(T target, Finder finder, Object source) {
    // The base binding runs first, so inherited fields are bound before this class's own fields.
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rl_alter_pwd = finder.findRequiredViewAsType(source, R.id.rl_alter_pwd, "field 'rl_alter_pwd'", RelativeLayout.class);
    target.rl_feedback = finder.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rl_feedback'", RelativeLayout.class);
    target.rl_agreement = finder.findRequiredViewAsType(source, R.id.rl_agreement, "field 'rl_agreement'", RelativeLayout.class);
    target.rl_clear = finder.findRequiredViewAsType(source, R.id.rl_clear, "field 'rl_clear'", RelativeLayout.class);
    target.bt_exit = finder.findRequiredViewAsType(source, R.id.bt_exit, "field 'bt_exit'", Button.class);
    target.tv_cache = finder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_version = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
  }

  @Override public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields can still be cleared
    // afterwards.
    T target = this.target;
    super.unbind();

    target.rl_alter_pwd = null;
    target.rl_feedback = null;
    target.rl_agreement = null;
    target.rl_clear = null;
    target.bt_exit = null;
    target.tv_cache = null;
    target.tv_version = null;
  }
}
