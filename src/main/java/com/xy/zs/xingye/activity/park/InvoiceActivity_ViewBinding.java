/*
 * Fills InvoiceActivity's annotated view fields from source and routes clicks on the back icon and
 * the add row to onViewClicked. The superclass constructor runs first so the base activity's views
 * are bound before these. unbind reverses each step: it clears the fields, detaches both click
 * listeners and drops the views kept for that purpose.
 */
package com.xy.zs.xingye.activity.park;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class InvoiceActivity_ViewBinding<T extends InvoiceActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View rlAddView;

  public InvoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description if the layout lacks the id, so a layout change
    // is caught at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap does not open
    // the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    view = finder.findRequiredView(source, R.id.rl_add, "field 'mRlAdd' and method 'onViewClicked'");
    target.mRlAdd = finder.castView(view, R.id.rl_add, "field 'mRlAdd'", RelativeLayout.class);
    rlAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvInvoice = finder.findRequiredViewAsType(source, R.id.rv_invoice, "field 'mRvInvoice'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind, so the fields below can still be cleared
    // whatever the superclass does to its own reference.
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mRlAdd = null;
    target.mRvInvoice = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAddView.setOnClickListener(null);
    rlAddView = null;
  }
}
