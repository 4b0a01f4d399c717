/*
 * Connects the @BindView fields and the onViewClicked handler of PropertyPaymentActivity to the
 * views in its layout, and undoes this on unbind. The constructor runs the base binding first,
 * then looks up each required view by id and casts it into the matching target field. For the five
 * clickable ids it also installs a debouncing listener that forwards to target.onViewClicked.
 * Those clickable views are kept in private fields so that unbind can remove their listeners after
 * clearing every target field.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class PropertyPaymentActivity_ViewBinding<T extends PropertyPaymentActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * The five views that got click listeners, kept only so unbind can detach them.
   */
  private View view2131231040;

  private View view2131231511;

  private View view2131231249;

  private View view2131230824;

  private View view2131231264;

  public PropertyPaymentActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding runs before any lookup in this class.
    super(target, finder, source);

    View view;
    // findRequiredView fails with the given description if the id is missing from the layout. For
    // a clickable view, the plain View is fetched first so it can both be cast into the field and
    // be given a listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231040 = view;
    // DebouncingOnClickListener drops a click that comes too soon after a previous one. Otherwise
    // it passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in a single call.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mTvPaymentAccount = finder.findRequiredViewAsType(source, R.id.tv_payment_account, "field 'mTvPaymentAccount'", TextView.class);
    target.mTvPayStopTime = finder.findRequiredViewAsType(source, R.id.tv_pay_stop_time, "field 'mTvPayStopTime'", TextView.class);
    target.mTvPaymentArea = finder.findRequiredViewAsType(source, R.id.tv_payment_area, "field 'mTvPaymentArea'", TextView.class);
    target.mTvPayUnivalent = finder.findRequiredViewAsType(source, R.id.tv_pay_univalent, "field 'mTvPayUnivalent'", TextView.class);
    target.mTvAmountPaid = finder.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'mTvAmountPaid'", TextView.class);
    target.mTvAmountMoneyPaid = finder.findRequiredViewAsType(source, R.id.tv_amount_money_paid, "field 'mTvAmountMoneyPaid'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_need_invoices, "field 'mTvNeedInvoices' and method 'onViewClicked'");
    target.mTvNeedInvoices = finder.castView(view, R.id.tv_need_invoices, "field 'mTvNeedInvoices'", TextView.class);
    view2131231511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvInvoice = finder.findRequiredViewAsType(source, R.id.iv_invoice, "field 'mIvInvoice'", ImageView.class);
    target.mTvCorporateName = finder.findRequiredViewAsType(source, R.id.tv_corporate_name, "field 'mTvCorporateName'", TextView.class);
    target.mTvTaxpayerNumber = finder.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'mTvTaxpayerNumber'", TextView.class);
    target.mTvDetailedAddress = finder.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'mTvDetailedAddress'", TextView.class);
    target.mTvRegisteredTelephone = finder.findRequiredViewAsType(source, R.id.tv_registered_telephone, "field 'mTvRegisteredTelephone'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_invoice_information, "field 'mRlInvoiceInformation' and method 'onViewClicked'");
    target.mRlInvoiceInformation = finder.castView(view, R.id.rl_invoice_information, "field 'mRlInvoiceInformation'", RelativeLayout.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'mBtSure' and method 'onViewClicked'");
    target.mBtSure = finder.castView(view, R.id.bt_sure, "field 'mBtSure'", Button.class);
    view2131230824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlCompany = finder.findRequiredViewAsType(source, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
    target.mTvSingleName = finder.findRequiredViewAsType(source, R.id.tv_single_name, "field 'mTvSingleName'", TextView.class);
    target.mTvSingleTell = finder.findRequiredViewAsType(source, R.id.tv_single_tell, "field 'mTvSingleTell'", TextView.class);
    target.mLlSingle = finder.findRequiredViewAsType(source, R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mLlNeedInvoices = finder.findRequiredViewAsType(source, R.id.ll_need_invoices, "field 'mLlNeedInvoices'", LinearLayout.class);
    // rl_pay_stop_time has no field in the activity. It is looked up only to attach the click
    // handler that opens the period picker.
    view = finder.findRequiredView(source, R.id.rl_pay_stop_time, "method 'onViewClicked'");
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so that the field clearing below works
    // on that reference.
    T target = this.target;

    super.unbind();

    // Clearing the fields stops the activity from holding views after unbinding. Any later use of
    // them in the activity sees null.
    target.mIvBack = null;
    target.mTvCenterTitle = null;
    target.mTvPaymentAccount = null;
    target.mTvPayStopTime = null;
    target.mTvPaymentArea = null;
    target.mTvPayUnivalent = null;
    target.mTvAmountPaid = null;
    target.mTvAmountMoneyPaid = null;
    target.mTvNeedInvoices = null;
    target.mIvInvoice = null;
    target.mTvCorporateName = null;
    target.mTvTaxpayerNumber = null;
    target.mTvDetailedAddress = null;
    target.mTvRegisteredTelephone = null;
    target.mRlInvoiceInformation = null;
    target.mBtSure = null;
    target.mLlCompany = null;
    target.mTvSingleName = null;
    target.mTvSingleTell = null;
    target.mLlSingle = null;
    target.mLlNeedInvoices = null;

    // Each listener is removed before its reference is dropped, so these views no longer call back
    // into the activity.
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131230824.setOnClickListener(null);
    view2131230824 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
  }
}
