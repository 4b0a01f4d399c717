/*
 * Assigns the annotated view fields of FaceRecognitionActivity from the layout and clears them
 * again on unbind. The constructor first lets the base binding bind its own fields and then
 * resolves each id. findRequiredViewAsType fails when an id is missing or its view has another
 * type, and names the field in the error.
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

public class FaceRecognitionActivity_ViewBinding<T extends FaceRecognitionActivity> extends BaseActivity2_ViewBinding<T> {
  public FaceRecognitionActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.et_visit_name = finder.findRequiredViewAsType(source, R.id.et_visit_name, "field 'et_visit_name'", EditText.class);
    target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.et_floor = finder.findRequiredViewAsType(source, R.id.et_floor, "field 'et_floor'", EditText.class);
    target.ed_room_number = finder.findRequiredViewAsType(source, R.id.ed_room_number, "field 'ed_room_number'", EditText.class);
    target.btn_upload = finder.findRequiredViewAsType(source, R.id.btn_upload, "field 'btn_upload'", Button.class);
    target.iv_show = finder.findRequiredViewAsType(source, R.id.iv_show, "field 'iv_show'", ImageView.class);
    target.btn_save = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.rl_area = finder.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
  }

  /**
   * The target is held in a local before super.unbind() runs. This lets the fields below still be
   * nulled after the base class finishes its own unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    super.unbind();

    target.et_visit_name = null;
    target.tv_area = null;
    target.et_floor = null;
    target.ed_room_number = null;
    target.btn_upload = null;
    target.iv_show = null;
    target.btn_save = null;
    target.rl_area = null;
  }
}
