/*
 * Binds the comment-order screen's views to its activity. The constructor runs the base binding
 * first, then looks up twelve views by resource id and stores each, cast to its expected type, in
 * a field of the target. unbind releases the base bindings and then nulls each of those twelve
 * fields.
 */
package com.xy.zs.xingye.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.RatingBar;

public class UserCommentOrderActivity_ViewBinding<T extends UserCommentOrderActivity> extends BaseActivity2_ViewBinding<T> {
  public UserCommentOrderActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The field name and the id differ here: iv_bx_pic is filled from R.id.iv_img. The quoted text
    // only appears in the failure raised when the view is missing or has another type.
    target.iv_bx_pic = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_bx_pic'", ImageView.class);
    target.tv_bx_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_bx_content'", TextView.class);
    target.iv_work_head = finder.findRequiredViewAsType(source, R.id.iv_img_work, "field 'iv_work_head'", ImageView.class);
    target.tv_work_name = finder.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    target.rb_1 = finder.findRequiredViewAsType(source, R.id.rb_1, "field 'rb_1'", RatingBar.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_phone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.et_comment = finder.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // ratingBar is filled from R.id.rb_2, while rb_1 above takes R.id.rb_1. Both use the app's own
    // RatingBar widget, not the Android one.
    target.ratingBar = finder.findRequiredViewAsType(source, R.id.rb_2, "field 'ratingBar'", RatingBar.class);
    target.tv_star_status = finder.findRequiredViewAsType(source, R.id.tv_star_status, "field 'tv_star_status'", TextView.class);
    target.iv_cancel = finder.findRequiredViewAsType(source, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    target.bt_finish = finder.findRequiredViewAsType(source, R.id.bt_finish, "field 'bt_finish'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is taken before super.unbind(), so these fields can still be reached even if the
    // base unbind clears this.target.
    UserCommentOrderActivity target = (UserCommentOrderActivity) this.target;

    super.unbind();

    // Setting each field to null drops the activity's references to the views once it is unbound.
    target.iv_bx_pic = null;
    target.tv_bx_content = null;
    target.iv_work_head = null;
    target.tv_work_name = null;
    target.rb_1 = null;
    target.tv_score = null;
    target.iv_phone = null;
    target.et_comment = null;
    target.ratingBar = null;
    target.tv_star_status = null;
    target.iv_cancel = null;
    target.bt_finish = null;
  }
}
