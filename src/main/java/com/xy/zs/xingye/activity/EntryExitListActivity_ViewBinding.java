/*
 * Binds EntryExitListActivity's annotated view fields from the source and forwards clicks on the
 * back and submit views to onViewClicked. The constructor first runs the BaseActivity2 binding,
 * then looks up each view as required and casts it. unbind reverses this: it clears those fields
 * and detaches the two click listeners it set.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class EntryExitListActivity_ViewBinding<T extends EntryExitListActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View ivBack2View;

  private View btSubmitView;

  public EntryExitListActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = finder.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    target.mSrRefresh = finder.findRequiredViewAsType(source, R.id.sr_refresh, "field 'mSrRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() runs, so the clearing below does not
    // depend on what the base does with this.target.
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mBtSubmit = null;
    target.mRvRecycler = null;
    target.mSrRefresh = null;

    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
