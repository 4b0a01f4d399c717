/*
 * Butter Knife binding for AddLifePayAccountActivity: the constructor lets the base binding attach
 * its own views first, then looks up the location row, location label, room-number field and
 * confirm button and assigns them to the activity's fields. unbind releases the base views and
 * then sets these four fields to null.
 */
package com.xy.zs.xingye.activity.life;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class AddLifePayAccountActivity_ViewBinding<T extends AddLifePayAccountActivity> extends BaseActivity2_ViewBinding<T> {
  public AddLifePayAccountActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is not in the layout or the view is not of the given
    // class; the quoted field name appears in that error.
    target.rl_location = finder.findRequiredViewAsType(source, R.id.rl_location, "field 'rl_location'", RelativeLayout.class);
    target.tv_location = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.et_roomnum = finder.findRequiredViewAsType(source, R.id.et_roomnum, "field 'et_roomnum'", EditText.class);
    target.bt_sure = finder.findRequiredViewAsType(source, R.id.bt_sure, "field 'bt_sure'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is saved before super.unbind because the base binding clears its own reference to
    // it.
    T target = this.target;
    super.unbind();

    target.rl_location = null;
    target.tv_location = null;
    target.et_roomnum = null;
    target.bt_sure = null;
  }
}
