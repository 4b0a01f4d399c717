/*
 * Links SystemNotificationActivity's fields to the views in its layout and sends back-icon clicks
 * to onViewClicked. The constructor runs the base binding first, then looks up each required view
 * by id. It keeps the back icon in view2131231041 so unbind can remove its listener later. unbind
 * runs the base unbind, sets the four fields to null, then detaches and drops the stored view.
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

public class SystemNotificationActivity_ViewBinding<T extends SystemNotificationActivity> extends BaseActivity2_ViewBinding<T> {
  private View view2131231041;

  public SystemNotificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the quoted description if the layout has no iv_back, so a
    // missing id shows up at bind time instead of as a null field.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    view2131231041 = view;
    // The debouncing listener drops a click that comes right after another, so a double tap calls
    // finish once.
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

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mRvRecycler = null;
    target.mSrRefresh = null;

    // Removing the listener means the view no longer calls into the activity after unbinding.
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}
