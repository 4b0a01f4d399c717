/*
 * Binds the confirmation screen's three text views onto its activity and wires the determine view
 * to onViewClicked through a debouncing listener. The clicked view is kept in a private field only
 * so unbind can remove its listener. unbind also clears the three activity fields after the base
 * bindings are released.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ComplaintFinishActivity_ViewBinding<T extends ComplaintFinishActivity> extends BaseActivity2_ViewBinding<T> {

    /**
     * Held only so unbind can remove the click listener.
     */
    private View view2131231466;

    public ComplaintFinishActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.mTvText1 = finder.findRequiredViewAsType(source, R.id.tv_text1, "field 'mTvText1'", TextView.class);
        target.mTvText2 = finder.findRequiredViewAsType(source, R.id.tv_text2, "field 'mTvText2'", TextView.class);
        target.mTvText3 = finder.findRequiredViewAsType(source, R.id.tv_text3, "field 'mTvText3'", TextView.class);
        view = finder.findRequiredView(source, R.id.tv_determine, "method 'onViewClicked'");
        view2131231466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The no-argument onViewClicked is called, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind so the text fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.mTvText1 = null;
        target.mTvText2 = null;
        target.mTvText3 = null;

        view2131231466.setOnClickListener(null);
        view2131231466 = null;
    }
}
