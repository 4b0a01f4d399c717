/*
 * Lets the base class bind its own views first, then assigns the activity's input view and change
 * button from the layout. unbind reverses both steps.
 */
package com.xy.zs.xingye.activity.carpay;

import android.widget.Button;

import butterknife.internal.Finder;

import com.parkingwang.vehiclekeyboard.view.InputView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class InputCarNumActivity_ViewBinding<T extends InputCarNumActivity> extends BaseActivity2_ViewBinding<T> {
    public InputCarNumActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mInputView = finder.findRequiredViewAsType(source, R.id.input_view, "field 'mInputView'", InputView.class);
        target.bt_change = finder.findRequiredViewAsType(source, R.id.bt_change, "field 'bt_change'", Button.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local first, so its two fields can still be cleared after
        // super.unbind() has run.
        T target = this.target;

        super.unbind();

        target.mInputView = null;
        target.bt_change = null;
    }
}
