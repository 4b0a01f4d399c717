/*
 * Fills MoreNewsActivity's RecyclerView and SwipeRefreshLayout fields from the layout once the
 * base class has bound its own views. unbind clears them again so the activity keeps no view
 * references after teardown.
 */
package com.xy.zs.xingye.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class MoreNewsActivity_ViewBinding<T extends MoreNewsActivity> extends BaseActivity2_ViewBinding<T> {
  public MoreNewsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rv_news_list = finder.findRequiredViewAsType(source, R.id.rv_news_list, "field 'rv_news_list'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.rv_news_list = null;
    target.mSwipeRefresh = null;
  }
}
