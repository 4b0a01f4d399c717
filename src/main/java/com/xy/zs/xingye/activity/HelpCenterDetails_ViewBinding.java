/*
 * Looks up the back icon, title view and WebView for a HelpCenterDetails after the base binding,
 * and routes back-icon taps to onViewClicked. unbind clears the fields and detaches the listener.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class HelpCenterDetails_ViewBinding<T extends HelpCenterDetails> extends BaseActivity2_ViewBinding<T> {
  private View ivBack2View;

  public HelpCenterDetails_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // One lookup serves both the field and the click handler. The view is kept in ivBack2View so
    // unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // The debouncing listener drops taps that arrive right after another, so a quick double tap
    // finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mWvWebview = finder.findRequiredViewAsType(source, R.id.wv_webview, "field 'mWvWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    HelpCenterDetails target = this.target;

    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mWvWebview = null;

    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
  }
}
