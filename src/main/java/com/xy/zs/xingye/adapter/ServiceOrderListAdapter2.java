/*
 * Binds repair orders into item_order rows for OrderListActivity: a state label and colour, the
 * timestamp that matches the state, the order number, the content text and a rounded thumbnail.
 * The activity is held as a concrete OrderListActivity and used both for colour lookups and to
 * start the comment screen. Only orders in state 6 get an action button, which opens
 * UserCommentOrderActivity with the order id.
 */
package com.xy.zs.xingye.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.OrderListActivity;
import com.xy.zs.xingye.activity.UserCommentOrderActivity;
import com.xy.zs.xingye.bean.BXOrder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ServiceOrderListAdapter2 extends BaseQuickAdapter<BXOrder> {
    private List<BXOrder> data;
    private OrderListActivity context;

    public ServiceOrderListAdapter2(OrderListActivity context, List<BXOrder> data) {
        super(context, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BXOrder item) {
        // Hidden first on every bind so that only a state 6 order shows the button; otherwise a
        // row reused from a state 6 order would keep it.
        holder.setVisible(R.id.bt_state, false);
        // Each state shows a different time field, and states 3 and 4 share start_time and the
        // same colour. A state outside 1 to 6 sets neither the label nor the time, leaving the
        // row's previous text.
        switch (item.state) {

            case 1://审核中
                holder.setText(R.id.tv_state, "审核中");
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_state_1));
                holder.setText(R.id.tv_time, item.order_time);
                break;
            case 2://已派单
                holder.setText(R.id.tv_state, "已派单");
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_state_2));
                holder.setText(R.id.tv_time, item.deal_time);
                break;
            case 3://维修中
                holder.setText(R.id.tv_state, "维修中");
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_state_3));
                holder.setText(R.id.tv_time, item.start_time);
                break;
            case 4://待审核
                holder.setText(R.id.tv_state, "待审核");
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_state_3));
                holder.setText(R.id.tv_time, item.start_time);
                break;
            case 5://已评价
                holder.setText(R.id.tv_state, "已评价");
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_state_5));
                holder.setText(R.id.tv_time, item.comment_time);
                break;
            case 6://审核完成
                holder.setText(R.id.tv_state, "审核完成");
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.order_state_4));
                holder.setText(R.id.tv_time, item.complate_time);
                holder.setVisible(R.id.bt_state, true);
                holder.setText(R.id.bt_state, "去评价");
                // The listener captures this item, so a click sends this order's order_id under
                // the "id" extra.
                holder.getView(R.id.bt_state).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, UserCommentOrderActivity.class);
                        intent.putExtra("id", item.order_id);
                        context.startActivity(intent);
                    }
                });
                break;

        }
        holder.setText(R.id.tv_order_no, "订单编号:" + item.order_no);
        holder.setText(R.id.tv_content, item.content);
        ((ImageView) holder.getView(R.id.iv_img)).setImageDrawable(null);
        // The image was cleared just above, so an order with null or empty thumbs shows no
        // picture. thumbs is parsed as a JSON array and only its first element is loaded:
        // ["a.jpg","b.jpg"] loads "a.jpg". Text that is not a JSON array, or an empty array, makes
        // parsing or get(0) throw JSONException, which is caught and printed, leaving the image
        // empty.
        if (item.thumbs != null && !item.thumbs.equals("")) {
            String s = item.thumbs;
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(s);
                XingYeApplication.displayRoundImage(((ImageView) holder.getView(R.id.iv_img)), jsonArray.get(0).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_order;
    }
}
