/*
 * Binds the complaint form's views and click handlers onto its activity and undoes both on unbind.
 * Eight views are stored in activity fields, and six views are wired to onViewClicked through
 * Butter Knife's debouncing listener. Each of those six is also kept in a private field here so
 * unbind can detach its listener. The theme field and the finish button are both fields and click
 * targets, and one lookup serves both. Any missing id makes the constructor fail.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class ComplaintActivity_ViewBinding<T extends ComplaintActivity> extends BaseActivity2_ViewBinding<T> {

    /**
     * Each private view field keeps one click target so unbind can clear its listener; they hold
     * no other state.
     */
    private View view2131231136;
    private View view2131231117;
    private View view2131231131;
    private View view2131230811;
    private View view2131231232;
    private View view2131230958;

    public ComplaintActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // Scratch reference reused for each view that needs a listener.
        View view;
        target.mIvRightTitle = finder.findRequiredViewAsType(source, R.id.iv_right_title, "field 'mIvRightTitle'", ImageView.class);
        target.mTvRightTitle = finder.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
        target.mCbComplaint = finder.findRequiredViewAsType(source, R.id.cb_complaint, "field 'mCbComplaint'", CheckBox.class);
        target.mCbProposal = finder.findRequiredViewAsType(source, R.id.cb_proposal, "field 'mCbProposal'", CheckBox.class);
        // One required lookup serves both the field and the listener, and castView then checks the
        // view's type.
        view = finder.findRequiredView(source, R.id.et_input_theme, "field 'mEtInputTheme' and method 'onViewClicked'");
        target.mEtInputTheme = finder.castView(view, R.id.et_input_theme, "field 'mEtInputTheme'", EditText.class);
        view2131230958 = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // onViewClicked receives the clicked view and switches on its id, so one method
                // serves every target.
                target.onViewClicked(clicked);
            }
        });
        target.mEtContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
        view = finder.findRequiredView(source, R.id.bt_finish, "field 'mBtFinish' and method 'onViewClicked'");
        target.mBtFinish = finder.castView(view, R.id.bt_finish, "field 'mBtFinish'", Button.class);
        view2131230811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvCenterTitle = finder.findRequiredViewAsType(source, R.id.tv_center_title, "field 'mTvCenterTitle'", TextView.class);
        // Views bound only for clicks are kept in this binding, not on the activity.
        view = finder.findRequiredView(source, R.id.ll_service, "method 'onViewClicked'");
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view2131231232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
        view2131231117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_proposal, "method 'onViewClicked'");
        view2131231131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied before super.unbind so these fields can still be cleared afterwards.
        T target = this.target;

        super.unbind();

        target.mIvRightTitle = null;
        target.mTvRightTitle = null;
        target.mCbComplaint = null;
        target.mCbProposal = null;
        target.mEtInputTheme = null;
        target.mEtContent = null;
        target.mBtFinish = null;
        target.mTvCenterTitle = null;

        // Removing the listeners stops these views from holding the anonymous classes, which
        // reference the activity.
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
        view2131230811.setOnClickListener(null);
        view2131230811 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131231232.setOnClickListener(null);
        view2131231232 = null;
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
    }
}
