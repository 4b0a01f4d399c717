/*
 * Connects PropertyNoticeActivity's back icon, title, recycler and refresh layout to the views in
 * its layout, routes back-icon clicks to onViewClicked, and reverses all of it in unbind.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class PropertyNoticeActivity_ViewBinding<T extends PropertyNoticeActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Kept so unbind can take the click listener off the back icon.
   */
  private View view2131231041;

  public PropertyNoticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description is used in the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    view2131231041 = view;
    // A debouncing listener forwards taps to onViewClicked, so closely repeated taps do not each
    // call it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mRvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    target.mSrRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SmartRefreshLayout.class);
  }

  /**
   * Clears the four fields and the back icon's listener after the base unbind runs.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mRvRecycler = null;
    target.mSrRefresh = null;

    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}
