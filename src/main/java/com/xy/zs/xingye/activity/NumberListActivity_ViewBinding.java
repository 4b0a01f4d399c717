/*
 * Binds NumberListActivity's back icon, title, right-hand action, list and refresh layout from the
 * source after the parent binding runs. Clicks on the back icon and the action text go to
 * onViewClicked. unbind nulls the target's fields and removes both listeners. It nulls the kept
 * views, so it runs once.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class NumberListActivity_ViewBinding<T extends NumberListActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Both clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBack2View;

  private View tvRightTitleView;

  public NumberListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    // The right title is both a field and a click target, so it is found first, then cast, then
    // given a debounced listener.
    view = finder.findRequiredView(source, R.id.tv_right_title, "field 'mTvRightTitle' and method 'onViewClicked'");
    target.mTvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    tvRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh layout take no clicks, so each is found and cast in one call.
    target.mRvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    target.mSrRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the fields below are cleared on that
    // same object.
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mTvRightTitle = null;
    target.mRvRecycler = null;
    target.mSrRefresh = null;

    // Removing each listener drops the view's link to the activity through the anonymous handler.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    tvRightTitleView.setOnClickListener(null);
    tvRightTitleView = null;
  }
}
