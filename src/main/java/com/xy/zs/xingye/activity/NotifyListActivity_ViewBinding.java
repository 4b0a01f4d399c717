/*
 * Looks up the notification list screen's views in the source, casts them onto the target
 * activity's fields, and sends clicks on the back icon and on both notification rows to the
 * target's onViewClicked. The parent binding is built first, so its views are bound before these.
 * unbind undoes the work by clearing the target's fields and removing the listeners from the three
 * views kept here. Call unbind only once: it nulls those kept views, so a second call would throw.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class NotifyListActivity_ViewBinding<T extends NotifyListActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBack2View;

  private View rlSystemNotificationView;

  private View rlPropertyNoticeView;

  public NotifyListActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string appears in the error raised when this id is missing from the layout,
    // so it names both the field and the click method.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    ivBack2View = view;
    // The debouncing listener drops a click that follows another within the same frame, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click handler, so it is looked up and cast in one step.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mTvSystemNumber = finder.findRequiredViewAsType(source, R.id.tv_system_number, "field 'mTvSystemNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_system_notification, "field 'mRlSystemNotification' and method 'onViewClicked'");
    target.mRlSystemNotification = finder.castView(view, R.id.rl_system_notification, "field 'mRlSystemNotification'", RelativeLayout.class);
    rlSystemNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPropertyNumber = finder.findRequiredViewAsType(source, R.id.tv_property_number, "field 'mTvPropertyNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_property_notice, "field 'mRlPropertyNotice' and method 'onViewClicked'");
    target.mRlPropertyNotice = finder.castView(view, R.id.rl_property_notice, "field 'mRlPropertyNotice'", RelativeLayout.class);
    rlPropertyNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind, so the fields below are cleared on that
    // same object whatever the parent does to its reference.
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mTvSystemNumber = null;
    target.mRlSystemNotification = null;
    target.mTvPropertyNumber = null;
    target.mRlPropertyNotice = null;

    // Removing the listener drops the view's last link to the activity through the anonymous click
    // handler.
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    rlSystemNotificationView.setOnClickListener(null);
    rlSystemNotificationView = null;
    rlPropertyNoticeView.setOnClickListener(null);
    rlPropertyNoticeView = null;
  }
}
