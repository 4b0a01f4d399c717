/*
 * Creates an InputCarNumActivity_ViewBinding for the activity, which finds and assigns its views;
 * the returned Unbinder clears them again.
 */
package com.xy.zs.xingye.activity.carpay;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputCarNumActivity_ViewBinder implements ViewBinder<InputCarNumActivity> {
    @Override
    public Unbinder bind(Finder finder, InputCarNumActivity target, Object source) {
        return new InputCarNumActivity_ViewBinding<>(target, finder, source);
    }
}
