/*
 * Binds MyPrizeActivity's back icon, title text and RecyclerView after the base binding runs. It
 * also gives the back icon a debounced click listener that calls onViewClicked. unbind undoes both
 * steps: it nulls the three fields and detaches the listener, so the view stops referring to the
 * activity.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class MyPrizeActivity_ViewBinding<T extends MyPrizeActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View ivBack2View;

  public MyPrizeActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The raw View is needed for the listener, so this uses findRequiredView plus castView instead
    // of findRequiredViewAsType. The message names both the field and the method for the error
    // raised on a missing id.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mRvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mRvRecycler = null;

    // Removing the listener drops the anonymous class's hold on target, which is final so the
    // inner class can capture it.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
  }
}
