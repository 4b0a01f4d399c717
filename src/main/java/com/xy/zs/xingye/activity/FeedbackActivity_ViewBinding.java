/*
 * Assigns FeedbackActivity's clear icon, feedback box and submit button from the layout after the
 * base binding runs. It nulls them again in unbind after super.unbind(). A missing id or a wrong
 * view type fails at bind time.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> extends BaseActivity2_ViewBinding<T> {
  public FeedbackActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.et_feed = finder.findRequiredViewAsType(source, R.id.et_feed, "field 'et_feed'", EditText.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
  }

  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.iv_cancel = null;
    target.et_feed = null;
    target.bt_finish = null;
  }
}
