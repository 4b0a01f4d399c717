/*
 * Binds the activity's RecyclerView by id on top of the base bindings and clears it on unbind, so
 * the activity no longer holds the view after teardown.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class CompanyListActivity_ViewBinding<T extends CompanyListActivity> extends BaseActivity2_ViewBinding<T> {

    public CompanyListActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mRecycler = finder.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied before super.unbind so the field below can still be cleared after the base class
        // has unbound.
        T target = this.target;

        super.unbind();

        target.mRecycler = null;
    }
}
