/*
 * Connects DetailsInvoiceActivity to its layout. The constructor looks up each view by id and
 * stores it in the matching field of the target. For eight clickable ids it also installs a
 * listener that forwards to target.onViewClicked. unbind reverses this: it clears the activity's
 * view fields, detaches every listener and drops the stored views. Both directions call the
 * BaseActivity2_ViewBinding superclass first, and the activity's fields hold views only between
 * construction and unbind.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class DetailsInvoiceActivity_ViewBinding<T extends DetailsInvoiceActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Each of these eight fields keeps one view that got a click listener (the first receives the
   * iv_back view), so unbind can detach that listener later.
   */
  private View view2131231040;

  private View view2131230950;

  private View view2131230824;

  private View view2131231455;

  private View view2131231571;

  private View view2131230979;

  private View view2131231129;

  private View view2131231138;

  public DetailsInvoiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The superclass runs before any field of this activity is filled.
    super(target, finder, source);

    View view;
    // The description string names the field and method that need this view, so a failed required
    // lookup can report them.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored in mIvBack.
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231040 = view;
    // Every listener in this constructor calls the same onViewClicked, which separates the views
    // by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is found and cast in one call and is not kept here, because it
    // has no listener to remove later.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    view = finder.findRequiredView(source, R.id.et_enter_name, "field 'mEtEnterName' and method 'onViewClicked'");
    target.mEtEnterName = finder.castView(view, R.id.et_enter_name, "field 'mEtEnterName'", EditText.class);
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtRegisteredTelephone = finder.findRequiredViewAsType(source, R.id.et_registered_telephone, "field 'mEtRegisteredTelephone'", EditText.class);
    target.mEtEnterAddress = finder.findRequiredViewAsType(source, R.id.et_enter_address, "field 'mEtEnterAddress'", EditText.class);
    target.mEtOpeningBank = finder.findRequiredViewAsType(source, R.id.et_opening_bank, "field 'mEtOpeningBank'", EditText.class);
    target.mEtOpeningAccount = finder.findRequiredViewAsType(source, R.id.et_opening_account, "field 'mEtOpeningAccount'", EditText.class);
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'onViewClicked'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'", Button.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtIdentificationNumber = finder.findRequiredViewAsType(source, R.id.et_identification_number, "field 'mEtIdentificationNumber'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany' and method 'onViewClicked'");
    target.mTvCompany = finder.castView(view, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    view2131231455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_single, "field 'mTvSingle' and method 'onViewClicked'");
    target.mTvSingle = finder.castView(view, R.id.tv_single, "field 'mTvSingle'", TextView.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbOrdinaryInvoice = finder.findRequiredViewAsType(source, R.id.cb_ordinary_invoice, "field 'mCbOrdinaryInvoice'", CheckBox.class);
    target.mCbSpecialInvoice = finder.findRequiredViewAsType(source, R.id.cb_special_invoice, "field 'mCbSpecialInvoice'", CheckBox.class);
    target.mTvRise = finder.findRequiredViewAsType(source, R.id.tv_rise, "field 'mTvRise'", TextView.class);
    target.mLlCompany = finder.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.et_single_name, "field 'mEtSingleName' and method 'onViewClicked'");
    target.mEtSingleName = finder.castView(view, R.id.et_single_name, "field 'mEtSingleName'", EditText.class);
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSingleNumber = finder.findRequiredViewAsType(source, R.id.et_single_number, "field 'mEtSingleNumber'", EditText.class);
    target.mLlSingle = finder.findRequiredViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mTvTaxpayerIdentification = finder.findRequiredViewAsType(source, R.id.tv_taxpayer_identification, "field 'mTvTaxpayerIdentification'", TextView.class);
    target.mLlRemarks = finder.findRequiredViewAsType(source, R.id.ll_remarks, "field 'mLlRemarks'", LinearLayout.class);
    // ll_ordinary_invoice and ll_special_invoice have no field in the activity; they are looked up
    // only to attach the click listener.
    view = finder.findRequiredView(source, R.id.ll_ordinary_invoice, "method 'onViewClicked'");
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_special_invoice, "method 'onViewClicked'");
    view2131231138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read into a local first, so the clearing below does not depend on what
    // super.unbind() does to this.target.
    T target = this.target;

    super.unbind();

    // After these assignments the activity holds no views, and any later use of these fields would
    // hit null.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mEtEnterName = null;
    target.mEtRegisteredTelephone = null;
    target.mEtEnterAddress = null;
    target.mEtOpeningBank = null;
    target.mEtOpeningAccount = null;
    target.mBtSure = null;
    target.mEtIdentificationNumber = null;
    target.mTvCompany = null;
    target.mTvSingle = null;
    target.mCbOrdinaryInvoice = null;
    target.mCbSpecialInvoice = null;
    target.mTvRise = null;
    target.mLlCompany = null;
    target.mEtSingleName = null;
    target.mEtSingleNumber = null;
    target.mLlSingle = null;
    target.mTvTaxpayerIdentification = null;
    target.mLlRemarks = null;

    // Each listener is removed before its view reference is dropped, covering the same eight views
    // that got listeners in the constructor.
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231455.setOnClickListener(null);
    view2131231455 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131231129.setOnClickListener(null);
    view2131231129 = null;
    view2131231138.setOnClickListener(null);
    view2131231138 = null;
  }
}
