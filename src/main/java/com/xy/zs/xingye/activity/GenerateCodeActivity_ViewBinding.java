/*
 * Assigns thirteen GenerateCodeActivity fields from views in the layout, after the base binding
 * has run. unbind clears the same fields after calling the base unbind. Every lookup is required,
 * so a missing id or a mismatched view type stops binding with an error that names the quoted
 * field.
 */
package com.xy.zs.xingye.activity;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class GenerateCodeActivity_ViewBinding<T extends GenerateCodeActivity> extends BaseActivity2_ViewBinding<T> {
  public GenerateCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The field mEnglishLogoIv is bound to the view with id iv_code. The field name and the id
    // differ, so go by the id when editing the layout.
    target.mEnglishLogoIv = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'mEnglishLogoIv'", ImageView.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_change = finder.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_gone = finder.findRequiredViewAsType(source, R.id.ll_gone, "field 'll_gone'", LinearLayout.class);
    // ll_web is fetched with findRequiredView and no type cast, so the field receives a plain
    // View.
    target.ll_web = finder.findRequiredView(source, R.id.ll_web, "field 'll_web'");
    // The WebView and ProgressBar come from the ids web_view and pb_progress, which differ from
    // the field names wv and pb.
    target.wv = finder.findRequiredViewAsType(source, R.id.web_view, "field 'wv'", WebView.class);
    target.pb = finder.findRequiredViewAsType(source, R.id.pb_progress, "field 'pb'", ProgressBar.class);
  }

  @Override public void unbind() {
    // The target is captured before the base unbind so that the fields below can still be cleared
    // afterwards.
    T target = this.target;

    super.unbind();


    target.mEnglishLogoIv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.iv_back = null;
    target.iv_share = null;
    target.tv_change = null;
    target.tv_title = null;
    target.ll_gone = null;
    target.ll_web = null;
    target.wv = null;
    target.pb = null;
  }
}
