/*
 * Fills VisitCodeActivity's five view fields from the layout after the base binding, and clears
 * them again on unbind.
 */
package com.xy.zs.xingye.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class VisitCodeActivity_ViewBinding<T extends VisitCodeActivity> extends BaseActivity2_ViewBinding<T> {
  public VisitCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // mEnglishLogoIv is the view the generated QR bitmap is drawn into, taken from R.id.iv_code.
    target.mEnglishLogoIv = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'mEnglishLogoIv'", ImageView.class);
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // rl_code is bound as an ImageView, so the view with this id must be one, or binding fails.
    target.rl_code = finder.findRequiredViewAsType(source, R.id.rl_code, "field 'rl_code'", ImageView.class);
    target.iv_share = finder.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind(), so the fields can be cleared even if the base
    // unbind drops this.target.
    VisitCodeActivity target = (VisitCodeActivity) this.target;

    super.unbind();

    target.mEnglishLogoIv = null;
    target.tv2 = null;
    target.iv_back = null;
    target.rl_code = null;
    target.iv_share = null;
  }
}
