/*
 * Binds MessageDetailActivity's WebView on top of the base binding and sets the field back to null
 * on unbind, after the base class has released its own views.
 */
package com.xy.zs.xingye.activity;

import android.webkit.WebView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> extends BaseActivity2_ViewBinding<T> {
  public MessageDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.wv = finder.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.wv = null;
  }
}
