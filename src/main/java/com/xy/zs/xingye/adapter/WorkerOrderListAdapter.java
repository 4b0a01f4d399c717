/*
 * Binds each BXOrder to an item_worker row. It picks which buttons, labels and timestamp to show
 * from the order's numeric state, and for state 3 also from its audit_status string. Button clicks
 * either hand the order back to the hosting WorkerOrderListActivity through alterOrderState, or
 * start the picture-upload or detail screen with the order's ids as extras. After the
 * state-specific part, every row gets its order number and the first picture listed in the order's
 * thumbs JSON.
 */
package com.xy.zs.xingye.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.PploadScenePictureActivity;
import com.xy.zs.xingye.activity.WorkerOrderDetailActivity;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.bean.BXOrder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WorkerOrderListAdapter extends BaseQuickAdapter<BXOrder> {

    /**
     * Typed as the list activity rather than a plain Context so the accept button can call its
     * alterOrderState; it is also the Intent source and the starter of the next screens.
     */
    private WorkerOrderListActivity context;

    public WorkerOrderListAdapter(WorkerOrderListActivity context, List<BXOrder> data) {
        super(context, data);
        this.context = context;
    }

    /**
     * Called by the base adapter for each row it binds. Row holders are reused, so a view that a
     * branch does not set keeps whatever the previously bound order left in it.
     */
    @Override
    protected void convert(BaseViewHolder holder, final BXOrder item) {
        // A state other than 2 to 6 matches no case, and the row only gets the order number and
        // picture set after the switch.
        switch (item.state) {
            // State 2 offers only the accept button, with the reporter, phone, address and
            // description filled in. String.concat throws NullPointerException on a null argument,
            // so these fields must be non-null here and in states 4 to 6.
            case 2:
                holder.setVisible(R.id.bt_state, true);
                holder.setText(R.id.bt_state, "确认接单");
                holder.setText(R.id.tv_state, "");
                holder.setVisible(R.id.tv_content, false);
                holder.setVisible(R.id.ll_repair, true);
                holder.setVisible(R.id.bt_reason, false);
                holder.setText(R.id.tv_repair_staff, "报修人员：".concat(item.persion));
                holder.setText(R.id.tv_contact_number, "联系电话：".concat(item.persion_tel));
                // The address parts are joined with no separator: house "A", seat "3" and room
                // "101" give A3101 after the label.
                holder.setText(R.id.tv_repair_address, "报修地址：".concat(item.house_name).concat(item.seat_name).concat(item.room_num));
                holder.setText(R.id.tv_problem_description, "问题描述：".concat(item.content));
                // setOnClickListener replaces the listener left by an earlier bind of this holder,
                // so a click acts on the order currently bound.
                holder.getView(R.id.bt_state).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.alterOrderState(item);
                    }
                });
                holder.setText(R.id.tv_time, item.deal_time);
                break;
            case 3:
                // State 3 splits on audit_status compared as a string: "0" is an accepted order
                // and "3" a failed review. Any other value matches neither case, so only the
                // content and start time below are set.
                switch (item.audit_status) {
                    case "0": // 已接单

                        holder.setVisible(R.id.bt_state, true);
                        holder.setVisible(R.id.bt_reason, false);
                        holder.setText(R.id.bt_state, "上传图片");
                        holder.setVisible(R.id.tv_content, true);
                        holder.setText(R.id.tv_state, "已接单");
                        holder.getView(R.id.bt_state).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PploadScenePictureActivity.class);
                                // Only the tag value differs from the failed-review case below,
                                // which sends "again" under the same item_id key.
                                intent.putExtra("tag", "first");
                                intent.putExtra("item_id", item.item_id);
                                context.startActivity(intent);
                            }
                        });
                        break;
                    case "3": // 审核未通过
                        holder.setText(R.id.tv_state, "审核未通过");
                        holder.setVisible(R.id.bt_state, true);
                        holder.setVisible(R.id.bt_reason, true);
                        holder.setText(R.id.bt_state, "重新传图");
                        holder.setVisible(R.id.tv_content, true);
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#f8b140"));
                        holder.getView(R.id.bt_state).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, PploadScenePictureActivity.class);
                                intent.putExtra("tag", "again");
                                intent.putExtra("item_id", item.item_id);
                                context.startActivity(intent);
                            }
                        });
                        holder.setOnClickListener(R.id.bt_reason, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, WorkerOrderDetailActivity.class);
                                // The detail screen gets order_id under the extra "id", whereas
                                // the upload screen receives item_id.
                                intent.putExtra("id", item.order_id);
                                context.startActivity(intent);
                            }
                        });
                        break;
                }
                // Runs for every state-3 row whatever its audit_status, so these rows show content
                // in tv_content and start_time as their time.
                holder.setText(R.id.tv_content, item.content);
                holder.setText(R.id.tv_time, item.start_time);
                break;
            case 4: // 待审核
                holder.setText(R.id.tv_state, "待审核");
                holder.setVisible(R.id.bt_state, false);
                holder.setVisible(R.id.tv_content, false);
                holder.setVisible(R.id.ll_repair, true);
                holder.setVisible(R.id.bt_reason, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#f8b140"));
                holder.setText(R.id.tv_repair_staff, "报修人员：".concat(item.persion));
                holder.setText(R.id.tv_contact_number, "联系电话：".concat(item.persion_tel));
                holder.setText(R.id.tv_repair_address, "报修地址：".concat(item.house_name).concat(item.seat_name).concat(item.room_num));
                holder.setText(R.id.tv_problem_description, "问题描述：".concat(item.content));
                // Each state shows a different timestamp: deal_time for 2, start_time for 3,
                // complate_time for 4, and comment_time for 5 and 6.
                holder.setText(R.id.tv_time, item.complate_time);
                break;
            case 5:
                holder.setVisible(R.id.bt_state, false);
                holder.setVisible(R.id.tv_content, false);
                holder.setVisible(R.id.ll_repair, true);
                holder.setVisible(R.id.bt_reason, false);
                holder.setVisible(R.id.bt_reason, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#f8b140"));
                holder.setText(R.id.tv_repair_staff, "报修人员：".concat(item.persion));
                holder.setText(R.id.tv_contact_number, "联系电话：".concat(item.persion_tel));
                holder.setText(R.id.tv_repair_address, "报修地址：".concat(item.house_name).concat(item.seat_name).concat(item.room_num));
                holder.setText(R.id.tv_problem_description, "问题描述：".concat(item.content));
                holder.setInVisible(R.id.bt_state, false);
                holder.setText(R.id.tv_time, item.comment_time);
                // In state 5 the status label becomes the rating, from 1 as the lowest to 5 as the
                // highest; a score outside 1 to 5 sets no label text.
                switch (item.score) {
                    case 1: // 很差
                        holder.setText(R.id.tv_state, "很差");
                        break;
                    case 2: // 差
                        holder.setText(R.id.tv_state, "差");
                        break;
                    case 3: // 一般
                        holder.setText(R.id.tv_state, "一般");
                        break;
                    case 4: // 满意
                        holder.setText(R.id.tv_state, "满意");
                        break;
                    case 5: // 非常满意
                        holder.setText(R.id.tv_state, "非常满意");
                        break;
                }
                break;
            case 6: // 审核通过
                holder.setText(R.id.tv_state, "审核通过");
                holder.setVisible(R.id.bt_state, false);
                holder.setVisible(R.id.tv_content, false);
                holder.setVisible(R.id.ll_repair, true);
                holder.setVisible(R.id.bt_reason, false);
                holder.setTextColor(R.id.tv_state, Color.parseColor("#f8b140"));
                holder.setText(R.id.tv_repair_staff, "报修人员：".concat(item.persion));
                holder.setText(R.id.tv_contact_number, "联系电话：".concat(item.persion_tel));
                holder.setText(R.id.tv_repair_address, "报修地址：".concat(item.house_name).concat(item.seat_name).concat(item.room_num));
                holder.setText(R.id.tv_problem_description, "问题描述：".concat(item.content));
                holder.setText(R.id.tv_time, item.comment_time);
                break;
        }
        holder.setText(R.id.tv_order_no, "订单编号：" + item.order_no);

        List<String> datas = new ArrayList<>();
        try {
            // thumbs holds picture paths as a JSON array in text; ["a.jpg","b.jpg"] fills datas
            // with both paths, but only the first is loaded. Text that is not a JSON array throws
            // here, so datas stays empty and the placeholder remains.
            JSONArray array = new JSONArray(item.thumbs);
            for (int i = 0; i < array.length(); i++) {
                datas.add(array.get(i).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The first thumbnail path is appended to a fixed base URL. The placeholder shows until
        // Glide finishes loading; an order without pictures loads nothing and keeps it.
        Glide.with(mContext).load(datas.isEmpty() ? null : "http://203.0.113.1/".concat(datas.get(0))).placeholder(R.mipmap.placeholder).into((ImageView) holder.getView(R.id.iv_picture));
    }

    /**
     * Supplies the row layout the base adapter inflates; it must contain every view id bound in
     * convert.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.item_worker;
    }

}
