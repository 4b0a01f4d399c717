/*
 * Binds twenty views of a ServiceOrderDetailActivity to its fields and clears those same fields on
 * unbind. The constructor first lets BaseActivity2_ViewBinding bind the base class's views. It
 * then looks up each id in source and casts the view to the field's type. Each lookup is required,
 * so a layout that lacks any of these ids, or holds a view of another type there, fails during
 * binding instead of leaving a null field. unbind sets the same twenty fields to null, so the
 * activity no longer holds its views.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2_ViewBinding;
import com.xy.zs.xingye.widegt.RatingBar;

public class ServiceOrderDetailActivity_ViewBinding<T extends ServiceOrderDetailActivity> extends BaseActivity2_ViewBinding<T> {
  public ServiceOrderDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // The quoted text names the field and is used in the error message when the view is missing or
    // has the wrong type.
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_address = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_person = finder.findRequiredViewAsType(source, R.id.tv_person, "field 'tv_person'", TextView.class);
    target.tv_content = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_order_no = finder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.rv_status = finder.findRequiredViewAsType(source, R.id.rv_status, "field 'rv_status'", RecyclerView.class);
    target.rv_pic = finder.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
    // rb1 and rb2 use the app's own RatingBar from the widegt package, not
    // android.widget.RatingBar, so the layout must declare that class at these ids.
    target.rb1 = finder.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RatingBar.class);
    target.rb2 = finder.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RatingBar.class);
    target.tv_star_status = finder.findRequiredViewAsType(source, R.id.tv_star_status, "field 'tv_star_status'", TextView.class);
    target.tv_area = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_comment = finder.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.rl_star = finder.findRequiredViewAsType(source, R.id.rl_star, "field 'rl_star'", RelativeLayout.class);
    target.rl_worker = finder.findRequiredViewAsType(source, R.id.rl_worker, "field 'rl_worker'", RelativeLayout.class);
    target.iv_img_work = finder.findRequiredViewAsType(source, R.id.iv_img_work, "field 'iv_img_work'", ImageView.class);
    target.tv_score = finder.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.iv_phone = finder.findRequiredViewAsType(source, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    target.tv_work_name = finder.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tv_work_name'", TextView.class);
    // sl is the scroll container that the activity makes visible once order data arrives.
    target.sl = finder.findRequiredViewAsType(source, R.id.sl, "field 'sl'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Keeps target in a local before super.unbind(), so the nulling below does not depend on what
    // the base unbind does to this.target.
    T target = this.target;
    super.unbind();

    // Every field the constructor sets is cleared here, so a field added to the constructor must
    // also be cleared here.
    target.tv_type = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_person = null;
    target.tv_content = null;
    target.tv_order_no = null;
    target.rv_status = null;
    target.rv_pic = null;
    target.rb1 = null;
    target.rb2 = null;
    target.tv_star_status = null;
    target.tv_area = null;
    target.tv_comment = null;
    target.rl_star = null;
    target.rl_worker = null;
    target.iv_img_work = null;
    target.tv_score = null;
    target.iv_phone = null;
    target.tv_work_name = null;
    target.sl = null;
  }
}
