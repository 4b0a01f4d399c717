/*
 * Binds DepositReturnActivity's views and click handling. The constructor runs the base binding,
 * then looks up each required view by id, assigns it to the activity's field and routes four of
 * them to onViewClicked through debouncing listeners. Those four views are kept in fields so that
 * unbind can detach their listeners after clearing the activity's view fields.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class DepositReturnActivity_ViewBinding<T extends DepositReturnActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * These four references are held only so unbind can remove the listeners set here;
   * rlPropertiesForSaleView has no matching field in the activity.
   */
  private View ivBack2View;
  private View etFullNameView;
  private View tvSubmitView;
  private View rlPropertiesForSaleView;

  public DepositReturnActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so every
    // view named here must exist in it.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // The debouncing listener drops a tap that arrives while the previous one is still being
    // handled, so a quick double tap on submit leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    view = finder.findRequiredView(source, R.id.et_full_name, "field 'mEtFullName' and method 'onViewClicked'");
    target.mEtFullName = finder.castView(view, R.id.et_full_name, "field 'mEtFullName'", EditText.class);
    etFullNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRoomNumber = finder.findRequiredViewAsType(source, R.id.et_room_number, "field 'mEtRoomNumber'", EditText.class);
    target.mEtPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtDecorationArea = finder.findRequiredViewAsType(source, R.id.et_decoration_area, "field 'mEtDecorationArea'", EditText.class);
    target.mEtBankCardNumber = finder.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
    target.mEtBankAddress = finder.findRequiredViewAsType(source, R.id.et_bank_address, "field 'mEtBankAddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    // This row has no field in the activity and is bound only for its click handler.
    view = finder.findRequiredView(source, R.id.rl_properties_for_sale, "method 'onViewClicked'");
    rlPropertiesForSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, so the clearing below does not rely on this.target
    // after super.unbind runs.
    DepositReturnActivity target = this.target;
    super.unbind();

    // Nulls every activity field this class assigned, so the activity keeps no view references
    // after unbinding.
    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mEtFullName = null;
    target.mEtRoomNumber = null;
    target.mEtPhoneNumber = null;
    target.mEtDecorationArea = null;
    target.mEtBankCardNumber = null;
    target.mEtBankAddress = null;
    target.mTvSubmit = null;
    target.mTvRealName = null;

    // Each listener is removed before its view reference is dropped, which releases the listeners'
    // hold on the target.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    etFullNameView.setOnClickListener(null);
    etFullNameView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlPropertiesForSaleView.setOnClickListener(null);
    rlPropertiesForSaleView = null;
  }
}
