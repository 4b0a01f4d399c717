/*
 * Binds LostActivity's views through the Butter Knife Finder and sends clicks on five of them (the
 * left title, the properties row, both contact fields and the submit text) to the activity's
 * single onViewClicked method. The constructor lets the base binding run first, then finds each
 * required view in source, casts it to its field type and stores it on the target. Each clickable
 * view is also kept in a private field of this class. unbind can then detach its listener after
 * clearing the base bindings and nulling every view field it set.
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

public class LostActivity_ViewBinding<T extends LostActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Holds the left title view so unbind can remove its click listener; the other private view
   * fields below serve the same purpose for their own views.
   */
  private View view2131231497;

  private View view2131231270;

  private View view2131230940;

  private View view2131230939;

  private View view2131231582;

  public LostActivity_ViewBinding(final T target, Finder finder, Object source) {
    // The base binding goes first, so the views it owns are bound before the ones specific to this
    // screen.
    super(target, finder, source);

    View view;
    // findRequiredView fails with this description if the layout has no such id; the text names
    // both the field and the click method so the error points at both.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'mTvLeftTitle' and method 'onViewClicked'");
    target.mTvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'mTvLeftTitle'", TextView.class);
    view2131231497 = view;
    // DebouncingOnClickListener ignores a click that follows a handled one before its debounce
    // resets, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this one handler, which has to tell them apart by the
        // view passed in.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and get no private field, because
    // unbind has no listener to detach from them.
    target.mIvEndTitle = finder.findRequiredViewAsType(source, R.id.iv_end_title, "field 'mIvEndTitle'", ImageView.class);
    target.mTvRightTitle = finder.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mView = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mAppTitleRela = finder.findRequiredViewAsType(source, R.id.app_title_rela, "field 'mAppTitleRela'", RelativeLayout.class);
    target.mTvPropertiesForSale = finder.findRequiredViewAsType(source, R.id.tv_properties_for_sale, "field 'mTvPropertiesForSale'", TextView.class);
    target.mTvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_properties_for_sale, "field 'mRlPropertiesForSale' and method 'onViewClicked'");
    target.mRlPropertiesForSale = finder.castView(view, R.id.rl_properties_for_sale, "field 'mRlPropertiesForSale'", RelativeLayout.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_contacts, "field 'mEtContacts' and method 'onViewClicked'");
    target.mEtContacts = finder.castView(view, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
    view2131230940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_contact, "field 'mEtContact' and method 'onViewClicked'");
    target.mEtContact = finder.castView(view, R.id.et_contact, "field 'mEtContact'", EditText.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtFeed = finder.findRequiredViewAsType(source, R.id.et_feed, "field 'mEtFeed'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    view2131231582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind runs, so nulling the fields below does not depend on
    // what the base binding does with its own target reference.
    T target = this.target;

    super.unbind();
    target.mTvLeftTitle = null;
    target.mIvEndTitle = null;
    target.mTvRightTitle = null;
    target.mView = null;
    target.mAppTitleRela = null;
    target.mTvPropertiesForSale = null;
    target.mTvRealName = null;
    target.mRlPropertiesForSale = null;
    target.mEtContacts = null;
    target.mEtContact = null;
    target.mEtFeed = null;
    target.mTvSubmit = null;

    // Removing each listener drops the anonymous class that points at the target, so the views no
    // longer keep the activity reachable after unbinding.
    view2131231497.setOnClickListener(null);
    view2131231497 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131230940.setOnClickListener(null);
    view2131230940 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
  }
}
