/*
 * Binds the list and the add button by id after the base class binds its own views, failing if
 * either id is missing. unbind sets both fields back to null.
 */
package com.xy.zs.xingye.activity.life;

import android.widget.TextView;

import butterknife.internal.Finder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class LifePayAccountListActivity_ViewBinding<T extends LifePayAccountListActivity> extends BaseActivity2_ViewBinding<T> {

    public LifePayAccountListActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
        target.tv_add = finder.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable whatever super.unbind does.
        LifePayAccountListActivity target = this.target;

        super.unbind();

        target.listView = null;
        target.tv_add = null;
    }

}
