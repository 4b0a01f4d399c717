/*
 * Binds NumberApplicationActivity's title bar, five text inputs, submit button, site row and site
 * label from the source, after the parent binding has bound its own views. Clicks on back, submit
 * and the site row all go to the one onViewClicked method, which dispatches on the view id. unbind
 * clears every bound field and removes the three listeners. It nulls the views it kept, so it must
 * run only once.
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

public class NumberApplicationActivity_ViewBinding<T extends NumberApplicationActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBack2View;

  private View tvSubmitView;

  private View rlCaseFieldView;

  public NumberApplicationActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string names the field and the method, and shows up in the error raised when
    // the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // Debouncing drops a second click in the same frame, so a quick double tap on back finishes
    // the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click handlers, so each is found and cast in one call.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mEtDepartment = finder.findRequiredViewAsType(source, R.id.et_department, "field 'mEtDepartment'", EditText.class);
    target.mEtPosition = finder.findRequiredViewAsType(source, R.id.et_position, "field 'mEtPosition'", EditText.class);
    target.mEtApplicantName = finder.findRequiredViewAsType(source, R.id.et_applicant_name, "field 'mEtApplicantName'", EditText.class);
    target.mEtPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtCopywritingHeadlines = finder.findRequiredViewAsType(source, R.id.et_copywriting_headlines, "field 'mEtCopywritingHeadlines'", EditText.class);
    // Submit is debounced too, so two taps in the same frame send one POST rather than two.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_case_field, "field 'mRlCaseField' and method 'onViewClicked'");
    target.mRlCaseField = finder.castView(view, R.id.rl_case_field, "field 'mRlCaseField'", RelativeLayout.class);
    rlCaseFieldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label that shows the picked site name is bound without a listener.
    target.mTvRealName = finder.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mTvRealName'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the fields below are cleared on that
    // same object.
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mEtDepartment = null;
    target.mEtPosition = null;
    target.mEtApplicantName = null;
    target.mEtPhoneNumber = null;
    target.mEtCopywritingHeadlines = null;
    target.mTvSubmit = null;
    target.mRlCaseField = null;
    target.mTvRealName = null;

    // Removing each listener drops the view's link to the activity through the anonymous handler.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    rlCaseFieldView.setOnClickListener(null);
    rlCaseFieldView = null;
  }
}
