/*
 * Looks up three required views in a PropertyWindowActivity layout and stores them in its fields.
 * Clicks on each of them go to the one onViewClicked(View) handler, which has to tell them apart
 * by the view it receives. The constructor runs the parent binding first. unbind undoes this work,
 * so the activity no longer holds the views or their listeners.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class PropertyWindowActivity_ViewBinding<T extends PropertyWindowActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Each of these three fields keeps one bound view so that unbind can later remove its click
   * listener.
   */
  private View view2131231276;
  private View view2131231443;
  private View view2131231466;

  public PropertyWindowActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails with the quoted description if the id is missing, so a layout that
    // lacks any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.rl_set_here, "field 'mRlSetHere' and method 'onViewClicked'");
    target.mRlSetHere = finder.castView(view, R.id.rl_set_here, "field 'mRlSetHere'", RelativeLayout.class);
    view2131231276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = finder.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131231443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_determine, "field 'mTvDetermine' and method 'onViewClicked'");
    target.mTvDetermine = finder.castView(view, R.id.tv_determine, "field 'mTvDetermine'", TextView.class);
    view2131231466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), so the fields below can still be cleared
    // whatever the parent does to its own reference.
    T target = this.target;
    super.unbind();

    target.mRlSetHere = null;
    target.mTvCancel = null;
    target.mTvDetermine = null;

    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131231443.setOnClickListener(null);
    view2131231443 = null;
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
  }
}
