/*
 * Binds EntrySuccessActivity's annotated view fields from the source after the BaseActivity2
 * binding runs, and routes clicks on the back image to the no-argument onViewClicked. Each view is
 * looked up as required and cast to its field type. unbind nulls every bound field and removes the
 * one click listener it installed.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class EntrySuccessActivity_ViewBinding<T extends EntrySuccessActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Held so unbind can detach the click listener set on the back view.
   */
  private View ivBackView;

  public EntrySuccessActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvContacts = finder.findRequiredViewAsType(source, R.id.tv_contacts, "field 'mTvContacts'", TextView.class);
    target.mTvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvContact = finder.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    target.mTvDateMovingOut = finder.findRequiredViewAsType(source, R.id.tv_date_moving_out, "field 'mTvDateMovingOut'", TextView.class);
    target.mRvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind() runs, so the fields below can still be
    // cleared whatever the base does with this.target.
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mTvAddress = null;
    target.mTvContacts = null;
    target.mTvNumber = null;
    target.mTvContact = null;
    target.mTvDateMovingOut = null;
    target.mRvRecycler = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
