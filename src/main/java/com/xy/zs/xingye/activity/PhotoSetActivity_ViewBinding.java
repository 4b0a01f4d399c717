/*
 * Binds the photo pager and the title bar by id after the base binding has bound its own views,
 * and sets both back to null on unbind.
 */
package com.xy.zs.xingye.activity;

import android.widget.RelativeLayout;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.PhotoViewPager;

public class PhotoSetActivity_ViewBinding<T extends PhotoSetActivity> extends
    BaseActivity2_ViewBinding<T> {
  public PhotoSetActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mVpPhoto = finder.findRequiredViewAsType(source, R.id.vp_photo, "field 'mVpPhoto'", PhotoViewPager.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mVpPhoto = null;
    target.title = null;
  }
}
