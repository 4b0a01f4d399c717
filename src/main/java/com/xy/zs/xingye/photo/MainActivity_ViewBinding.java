/*
 * Binds the R.id.iv view to MainActivity.mImage and routes its clicks to showChoosePicDialog,
 * keeping that view so unbind can detach the listener. unbind clears the field, the listener and
 * the target, and a second unbind call throws.
 */
package com.xy.zs.xingye.photo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.xy.zs.xingye.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    private View mImageView;

    public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredView throws if R.id.iv is absent; the description string
        // names the field and method that needed it.
        view = finder.findRequiredView(source, R.id.iv, "field 'mImage' and method 'showChoosePicDialog'");
        target.mImage = finder.castView(view, R.id.iv, "field 'mImage'", ImageView.class);
        mImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.showChoosePicDialog();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mImage = null;

        mImageView.setOnClickListener(null);
        mImageView = null;

        this.target = null;
    }
}
