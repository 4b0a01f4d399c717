/*
 * Binds the five views of PploadScenePictureActivity and routes clicks on the back icon and the
 * submit text to its onViewClicked; unbind clears the fields and detaches both listeners.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;

public class PploadScenePictureActivity_ViewBinding<T extends PploadScenePictureActivity> extends BaseActivity2_ViewBinding<T> {
  /**
   * Holds the back view so unbind can remove its click listener; submitClickView does the same for
   * the submit view.
   */
  private View backClickView;

  private View submitClickView;

  public PploadScenePictureActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView and then castView are used instead of one call because the raw view is also
    // needed for the click listener.
    view = finder.findRequiredView(source, R.id.iv_back2, "field 'mIvBack2' and method 'onViewClicked'");
    target.mIvBack2 = finder.castView(view, R.id.iv_back2, "field 'mIvBack2'", ImageView.class);
    backClickView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one, so a
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handlers use the single typed lookup, which fails at bind time if the id
    // is missing or has the wrong type.
    target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", AlwaysMarqueeTextView.class);
    target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = finder.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind(), and the subclass fields are cleared after
    // the base bindings are released.
    T target = this.target;
    super.unbind();

    target.mIvBack2 = null;
    target.mTvCenterTitle = null;
    target.mEtContent = null;
    target.mTvSubmit = null;
    target.mRecyclerView = null;

    // Both listeners are removed before the view references are dropped, so the views stop holding
    // anonymous listeners that capture target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
