/*
 * Connects ProjectSelectionActivity's annotated fields and back-icon click to the views in its
 * layout, and undoes that in unbind.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class ProjectSelectionActivity_ViewBinding<T extends ProjectSelectionActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Holds the back icon so unbind can remove the click listener set on it.
   */
  private View view2131231041;

  public ProjectSelectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string names the field and method, and is used in the error raised when the
    // view is absent from the layout.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    view2131231041 = view;
    // Taps go through a debouncing listener, so closely repeated taps do not each call
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
  }

  /**
   * Nulls the fields bound above and detaches the click listener so this binding no longer holds
   * the activity's views.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mRecycler = null;

    view2131231041.setOnClickListener(null);
    view2131231041 = null;
  }
}
