/*
 * Connects Butterknife's ViewBinder to ElectricPayActivity_ViewBinding, building a new binding for
 * the given target and view source on each bind call.
 */
package com.xy.zs.xingye.activity.life;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ElectricPayActivity_ViewBinder implements ViewBinder<ElectricPayActivity> {

    @Override
    public Unbinder bind(Finder finder, ElectricPayActivity target, Object source) {
        return new ElectricPayActivity_ViewBinding<>(target, finder, source);
    }

}
