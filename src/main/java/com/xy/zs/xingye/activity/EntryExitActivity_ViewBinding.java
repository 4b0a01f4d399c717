/*
 * Connects EntryExitActivity's annotated fields to views in the layout and sends clicks on seven
 * views to its onViewClicked. The constructor looks up each view by id and stores it in the
 * target's field. For clickable views it also keeps its own reference and sets a debouncing
 * listener. unbind later clears the target's fields and removes those listeners through the kept
 * references, so it relies on the constructor having finished.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class EntryExitActivity_ViewBinding<T extends EntryExitActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Each clickable view has one reference, held so that unbind can remove its click listener after
   * the target's fields are cleared.
   */
  private View ivBackView;
  private View rlPropertiesForSaleView;
  private View etContactsView;
  private View tvSubmitView;
  private View tvEndTitleView;
  private View llAddItemView;
  private View llDateMovingOutView;

  /**
   * Calls the base binding first, then binds this screen's views. Each lookup gets a description
   * naming the field and method, which the finder puts in the error it raises when a required view
   * is missing.
   */
  public EntryExitActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the same object gets the field value and the listener.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and passes the view to
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mTvExamine = finder.findRequiredViewAsType(source, R.id.tv_examine, "field 'mTvExamine'", TextView.class);
    target.mTvPropertiesForSale = finder.findRequiredViewAsType(source, R.id.tv_properties_for_sale, "field 'mTvPropertiesForSale'", TextView.class);
    target.mTvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_properties_for_sale, "field 'mRlPropertiesForSale' and method 'onViewClicked'");
    target.mRlPropertiesForSale = finder.castView(view, R.id.rl_properties_for_sale, "field 'mRlPropertiesForSale'", RelativeLayout.class);
    rlPropertiesForSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts' and method 'onViewClicked'");
    target.mEtContacts = finder.castView(view, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    etContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRoomNumber = finder.findRequiredViewAsType(source, R.id.et_room_number, "field 'mEtRoomNumber'", EditText.class);
    target.mEtIDNumber = finder.findRequiredViewAsType(source, R.id.et_ID_number, "field 'mEtIDNumber'", EditText.class);
    target.mEtContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mEtDateMovingOut = finder.findRequiredViewAsType(source, R.id.et_date_moving_out, "field 'mEtDateMovingOut'", TextView.class);
    target.mRvRecycler = finder.findRequiredViewAsType(source, R.id.rv_recycler, "field 'mRvRecycler'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_item, "field 'mLlAddItem' and method 'onViewClicked'");
    target.mLlAddItem = finder.castView(view, R.id.ll_add_item, "field 'mLlAddItem'", LinearLayout.class);
    llAddItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_title, "field 'tv_end_title' and method 'onViewClicked'");
    target.tv_end_title = finder.castView(view, R.id.tv_end_title, "field 'tv_end_title'", TextView.class);
    tvEndTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_date_moving_out has no field in the activity, so it is looked up only to attach its click
    // listener.
    view = finder.findRequiredView(source, R.id.ll_date_moving_out, "method 'onViewClicked'");
    llDateMovingOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the base unbind runs, and the clearing below goes
    // through this local.
    EntryExitActivity target = this.target;

    super.unbind();

    // Clearing the fields drops the activity's references to its views.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvExamine = null;
    target.mTvPropertiesForSale = null;
    target.mTvRealName = null;
    target.mRlPropertiesForSale = null;
    target.mEtContacts = null;
    target.mEtRoomNumber = null;
    target.mEtIDNumber = null;
    target.mEtContact = null;
    target.mEtDateMovingOut = null;
    target.mRvRecycler = null;
    target.mTvSubmit = null;
    target.mLlAddItem = null;
    target.tv_end_title = null;

    // Removing each listener stops clicks from reaching the activity after unbind; nulling the
    // kept reference afterwards drops this object's hold on the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlPropertiesForSaleView.setOnClickListener(null);
    rlPropertiesForSaleView = null;
    etContactsView.setOnClickListener(null);
    etContactsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    llAddItemView.setOnClickListener(null);
    llAddItemView = null;
    tvEndTitleView.setOnClickListener(null);
    tvEndTitleView = null;
    llDateMovingOutView.setOnClickListener(null);
    llDateMovingOutView = null;
  }
}
