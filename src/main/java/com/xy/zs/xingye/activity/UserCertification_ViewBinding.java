/*
 * Looks up UserCertification's views by id, stores them in its fields, and clears those fields
 * when unbinding; the base binding handles the views declared in BaseActivity2. Every lookup is
 * required, so the layout must contain each id listed here with the matching widget type:
 * RelativeLayout rows, TextView labels, EditText inputs, the finish Button and the ImageView
 * pictures.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;

public class UserCertification_ViewBinding<T extends UserCertification> extends BaseActivity2_ViewBinding<T> {
  public UserCertification_ViewBinding(T target, Finder finder, Object source) {
    // The base constructor runs first, so the inherited views are bound before these fields; a
    // missing id or wrong type makes findRequiredViewAsType throw with the quoted field name in
    // its message, and binding stops at that point.
    super(target, finder, source);

    target.rl_build = finder.findRequiredViewAsType(source, R.id.rl_build, "field 'rl_build'", RelativeLayout.class);
    target.rl_id = finder.findRequiredViewAsType(source, R.id.rl_id, "field 'rl_id'", RelativeLayout.class);
    target.rl_name = finder.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
    target.rl_com = finder.findRequiredViewAsType(source, R.id.rl_com, "field 'rl_com'", RelativeLayout.class);
    target.rl_card = finder.findRequiredViewAsType(source, R.id.rl_card, "field 'rl_card'", RelativeLayout.class);
    target.rl_department = finder.findRequiredViewAsType(source, R.id.rl_department, "field 'rl_department'", RelativeLayout.class);
    target.rl_position = finder.findRequiredViewAsType(source, R.id.rl_position, "field 'rl_position'", RelativeLayout.class);
    target.rl_main = finder.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.tv_main_type = finder.findRequiredViewAsType(source, R.id.tv_main_type, "field 'tv_main_type'", TextView.class);
    target.tv_com = finder.findRequiredViewAsType(source, R.id.tv_com, "field 'tv_com'", TextView.class);
    target.et_department = finder.findRequiredViewAsType(source, R.id.et_department, "field 'et_department'", EditText.class);
    target.et_position = finder.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", EditText.class);
    target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_com = finder.findRequiredViewAsType(source, R.id.et_com, "field 'et_com'", EditText.class);
    target.et_roomnum = finder.findRequiredViewAsType(source, R.id.et_roomnum, "field 'et_roomnum'", EditText.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
    target.rl_ahead = finder.findRequiredViewAsType(source, R.id.rl_ahead, "field 'rl_ahead'", RelativeLayout.class);
    target.rl_back = finder.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    target.iv_pic = finder.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.id_ahead = finder.findRequiredViewAsType(source, R.id.id_ahead, "field 'id_ahead'", ImageView.class);
    target.id_back = finder.findRequiredViewAsType(source, R.id.id_back, "field 'id_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind runs, and that copy is used to null each
    // field afterwards; every field set in the constructor is cleared here, so a field added to
    // one list must be added to the other.
    T target = this.target;

    super.unbind();

    target.rl_build = null;
    target.rl_id = null;
    target.rl_name = null;
    target.rl_com = null;
    target.rl_card = null;
    target.rl_department = null;
    target.rl_position = null;
    target.rl_main = null;
    target.tv_main_type = null;
    target.tv_com = null;
    target.et_department = null;
    target.et_position = null;
    target.et_name = null;
    target.et_com = null;
    target.et_roomnum = null;
    target.bt_finish = null;
    target.rl_ahead = null;
    target.rl_back = null;
    target.iv_pic = null;
    target.id_ahead = null;
    target.id_back = null;
  }
}
