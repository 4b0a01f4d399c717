/*
 * Fills the five title-bar fields of a BaseActivity2 from the bound source when constructed, and
 * clears them again on unbind. The binding holds the activity only between those two steps.
 */
package com.xy.zs.xingye.activity.base;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;

public class BaseActivity2_ViewBinding<T extends BaseActivity2> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks bindings that were already released.
   */
  protected T target;

  /**
   * The title bar views come from layout_title, which every subclass layout includes, so a
   * missing id or wrong type throws here.
   */
  public BaseActivity2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_back2 = finder.findRequiredViewAsType(source, R.id.iv_back2, "field 'iv_back2'", ImageView.class);
    target.tv_center_title = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tv_center_title'", TextView.class);
    target.tv_end_title = finder.findRequiredViewAsType(source, R.id.tv_end_title, "field 'tv_end_title'", TextView.class);
    target.iv_right_title = finder.findRequiredViewAsType(source, R.id.iv_right_title, "field 'iv_right_title'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its title views.
    target.iv_back = null;
    target.iv_back2 = null;
    target.tv_center_title = null;
    target.tv_end_title = null;
    target.iv_right_title = null;

    this.target = null;
  }
}
