/*
 * Fills ThreeHouseActivity's four view fields from its layout and sends clicks on the back icon
 * and the search label to onViewClicked. It passes the clicked view along so the activity can tell
 * the two apart by id. Both clickable views are kept in fields so that unbind, after the base
 * unbind and after setting the fields to null, can detach their listeners.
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

public class ThreeHouseActivity_ViewBinding<T extends ThreeHouseActivity> extends BaseActivity2_ViewBinding<T> {
  private View view2131231040;

  private View view2131231565;

  public ThreeHouseActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each required lookup fails with the quoted description if its id is missing from the layout,
    // so a mismatched layout fails at bind time.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because a single handler serves two views and switches on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = finder.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131231565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvThreeHouse = finder.findRequiredViewAsType(source, R.id.rv_three_house, "field 'mRvThreeHouse'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mIvBack = null;
    target.mEtSearch = null;
    target.mTvSearch = null;
    target.mRvThreeHouse = null;

    // Detaching both listeners stops the stored views from calling into the activity once it is
    // unbound.
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231565.setOnClickListener(null);
    view2131231565 = null;
  }
}
