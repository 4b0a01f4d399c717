/*
 * Connects a WorkerOrderDetailActivity to its layout. The constructor looks up each required view
 * in source, casts it to its field type and stores it on target. For the back, phone and
 * maintenance-schedule views, it also installs a click listener that forwards to onViewClicked.
 * Those three views are also kept in fields of this class so unbind can detach their listeners.
 * unbind clears every target field so the activity no longer refers to the views.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class WorkerOrderDetailActivity_ViewBinding<T extends WorkerOrderDetailActivity> extends BaseActivity2_ViewBinding<T> {
  private View ivBack2View;

  private View ivPhoneView;

  private View rlMaintenanceScheduleView;

  /**
   * Runs the parent binding first, then binds this class's views; a missing id or a view of the
   * wrong type fails here, and the quoted field and method names are used in the error text.
   */
  public WorkerOrderDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Views with click handlers use findRequiredView plus castView, so the untyped View can be
    // kept for listener removal in unbind.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and cast in a single call.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRepairStaff = finder.findRequiredViewAsType(source, R.id.tv_repair_staff, "field 'mTvRepairStaff'", TextView.class);
    target.mTvTelephone = finder.findRequiredViewAsType(source, R.id.tv_telephone, "field 'mTvTelephone'", TextView.class);
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onViewClicked'");
    target.mIvPhone = finder.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRepairArea = finder.findRequiredViewAsType(source, R.id.tv_repair_area, "field 'mTvRepairArea'", TextView.class);
    target.mTvRepairType = finder.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'mTvRepairType'", TextView.class);
    target.mTvDetailedAddress = finder.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'mTvDetailedAddress'", TextView.class);
    target.mTvMaintenanceSchedule = finder.findRequiredViewAsType(source, R.id.tv_maintenance_schedule, "field 'mTvMaintenanceSchedule'", ImageView.class);
    target.mRlRecyclerView = finder.findRequiredViewAsType(source, R.id.rl_recyclerView, "field 'mRlRecyclerView'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.rl_maintenance_schedule, "field 'mRlMaintenanceSchedule' and method 'onViewClicked'");
    target.mRlMaintenanceSchedule = finder.castView(view, R.id.rl_maintenance_schedule, "field 'mRlMaintenanceSchedule'", RelativeLayout.class);
    rlMaintenanceScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Taking a local copy before super.unbind() means the resets below do not depend on what the
    // parent leaves in this.target.
    WorkerOrderDetailActivity target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mTvContent = null;
    target.mRecyclerView = null;
    target.mTvRepairStaff = null;
    target.mTvTelephone = null;
    target.mIvPhone = null;
    target.mTvRepairArea = null;
    target.mTvRepairType = null;
    target.mTvDetailedAddress = null;
    target.mTvMaintenanceSchedule = null;
    target.mRlRecyclerView = null;
    target.mRlMaintenanceSchedule = null;

    // Listeners are removed through the stored views, because the matching target fields were
    // already set to null above.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
    rlMaintenanceScheduleView.setOnClickListener(null);
    rlMaintenanceScheduleView = null;
  }
}
