/*
 * Looks up RepairActivity's views by id, assigns them to its annotated fields, and later clears
 * them. The constructor runs the parent binding first. It then resolves iv_back and attaches a
 * click handler that calls back. After that it resolves the layout rows, labels, input fields and
 * submit button. unbind reverses this by nulling each field and detaching the click handler from
 * the saved back view.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class RepairActivity_ViewBinding<T extends RepairActivity> extends BaseActivity2_ViewBinding<T> {
  private View ivBackView;

  public RepairActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the given description if the id is missing from the bound
    // layout, so every id listed here must exist there.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so unbind can detach the click handler from this exact view.
    ivBackView = view;
    // The debouncing listener ignores further clicks until the first has been handled, so back
    // runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.rl_location = finder.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.tv_location = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.rl_style = finder.findRequiredViewAsType(source, R.id.rl_style, "field 'rl_style'", RelativeLayout.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rl_type = finder.findRequiredViewAsType(source, R.id.rl_type, "field 'rl_type'", RelativeLayout.class);
    target.tv_style = finder.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.et_question = finder.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.et_tel = finder.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_roomnum = finder.findRequiredViewAsType(source, R.id.et_roomnum, "field 'et_roomnum'", EditText.class);
    target.bt_sub = finder.findRequiredViewAsType(source, R.id.bt_sub, "field 'bt_sub'", Button.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields below can still be cleared, whatever the parent
    // does to its own reference.
    T target = this.target;
    super.unbind();

    target.iv_back = null;
    target.rl_location = null;
    target.tv_location = null;
    target.rl_style = null;
    target.tv_type = null;
    target.rl_type = null;
    target.tv_style = null;
    target.et_question = null;
    target.et_tel = null;
    target.et_name = null;
    target.et_roomnum = null;
    target.bt_sub = null;

    // Detaching the listener drops the reference to the activity that the anonymous handler
    // captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
