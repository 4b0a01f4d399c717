/*
 * Looks up the view with id tv_content as a required WebView and stores it in the activity's wv
 * field. On unbind, the base class unbinds first and then that field is set back to null.
 */
package com.xy.zs.xingye.activity;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class AgreementActivity_ViewBinding<T extends AgreementActivity> extends BaseActivity2_ViewBinding<T> {
  public AgreementActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.wv = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.wv = null;
  }
}
