/*
 * Binds the title bar, building row, three type buttons, four text fields and submit button of a
 * HouseEntrustmentActivity after the base binding. Taps on seven views are routed to its single
 * onViewClicked(View) method, which switches on the view id. Each clickable view is also kept in a
 * private field, so unbind can remove its listener after nulling the activity's fields.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class HouseEntrustmentActivity_ViewBinding<T extends HouseEntrustmentActivity>
extends BaseActivity2_ViewBinding<T> {
/**
 * Each of these seven fields holds a clickable view only so unbind can detach its listener; none
 * is set on the activity.
 */
private View rlPropertiesForSaleView;
  private View tvOfficeBuildingView;
  private View tvApartmentView;
  private View tvShopsView;
  private View etHousingAreaView;
  private View tvSubmitView;
  private View ivBackView;

  public HouseEntrustmentActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mTvLeftTitle = finder.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    target.mIvEndTitle = finder.findRequiredViewAsType(source, R.id.iv_end_title, "field 'mIvEndTitle'", ImageView.class);
    target.mTvRightTitle = finder.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    // mView is a plain View, so it needs no type check or cast.
    target.mView = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mAppTitleRela = finder.findRequiredViewAsType(source, R.id.app_title_rela, "field 'mAppTitleRela'", RelativeLayout.class);
    target.mTvPropertiesForSale = finder.findRequiredViewAsType(source, R.id.tv_properties_for_sale, "field 'mTvPropertiesForSale'", TextView.class);
    target.mTvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    // For views that are both fields and click sources, one findRequiredView result is cast into
    // the field, stored for unbind and given a listener.
    view = finder.findRequiredView(source, R.id.rl_properties_for_sale, "field 'mRlPropertiesForSale' and method 'onViewClicked'");
    target.mRlPropertiesForSale = finder.castView(view, R.id.rl_properties_for_sale, "field 'mRlPropertiesForSale'", RelativeLayout.class);
    rlPropertiesForSaleView = view;
    // Every listener passes the tapped view on, because onViewClicked tells the seven sources
    // apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_office_building, "field 'mTvOfficeBuilding' and method 'onViewClicked'");
    target.mTvOfficeBuilding = finder.castView(view, R.id.tv_office_building, "field 'mTvOfficeBuilding'", TextView.class);
    tvOfficeBuildingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apartment, "field 'mTvApartment' and method 'onViewClicked'");
    target.mTvApartment = finder.castView(view, R.id.tv_apartment, "field 'mTvApartment'", TextView.class);
    tvApartmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shops, "field 'mTvShops' and method 'onViewClicked'");
    target.mTvShops = finder.castView(view, R.id.tv_shops, "field 'mTvShops'", TextView.class);
    tvShopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area EditText also gets a click listener, which onViewClicked uses to show its cursor.
    view = finder.findRequiredView(source, R.id.et_housing_area, "field 'mEtHousingArea' and method 'onViewClicked'");
    target.mEtHousingArea = finder.castView(view, R.id.et_housing_area, "field 'mEtHousingArea'", EditText.class);
    etHousingAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtHousingDoor = finder.findRequiredViewAsType(source, R.id.et_housing_door, "field 'mEtHousingDoor'", EditText.class);
    target.mEtContacts = finder.findRequiredViewAsType(source, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    target.mEtContact = finder.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    // The submit button is bound the same way. After a successful submit the activity makes it
    // unclickable, but the listener stays attached until unbind.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    // iv_back is bound only for its click; no field is assigned here, because the activity reads
    // iv_back from a declaration outside HouseEntrustmentActivity.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, so the fields below are cleared through this local
    // reference whatever the base does with its own.
    HouseEntrustmentActivity target = this.target;

    super.unbind();

    target.mTvLeftTitle = null;
    target.mIvEndTitle = null;
    target.mTvRightTitle = null;
    target.mView = null;
    target.mAppTitleRela = null;
    target.mTvPropertiesForSale = null;
    target.mTvRealName = null;
    target.mRlPropertiesForSale = null;
    target.mTvOfficeBuilding = null;
    target.mTvApartment = null;
    target.mTvShops = null;
    target.mEtHousingArea = null;
    target.mEtHousingDoor = null;
    target.mEtContacts = null;
    target.mEtContact = null;
    target.mTvSubmit = null;
    target.mTvCenterTitle = null;

    // Listeners are removed before the stored views are dropped, so the views stop holding
    // listeners that capture the activity.
    rlPropertiesForSaleView.setOnClickListener(null);
    rlPropertiesForSaleView = null;
    tvOfficeBuildingView.setOnClickListener(null);
    tvOfficeBuildingView = null;
    tvApartmentView.setOnClickListener(null);
    tvApartmentView = null;
    tvShopsView.setOnClickListener(null);
    tvShopsView = null;
    etHousingAreaView.setOnClickListener(null);
    etHousingAreaView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
