/*
 * Binds each O2Order to an item_o2o row. convert picks an icon from order_type and writes the type
 * name and time into two text views with fixed prefixes. The constructor passes the list to
 * BaseQuickAdapter and also keeps the context and list in fields.
 */
package com.xy.zs.xingye.activity.o2o;

import android.content.Context;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.O2Order;

import java.util.List;

public class O2OrderListAdapter extends BaseQuickAdapter<O2Order> {

    private Context context;
    private List<O2Order> data;

    public O2OrderListAdapter(Context context, List<O2Order> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, O2Order order) {

        // icon by order type
        switch (order.order_type){
            // Types 4, 5 and 6 share the clean icon; for example, order_type 5 shows the same
            // image as order_type 4.
            case 0:
                holder.setImageResource(R.id.iv,R.mipmap.park);
                break;

            case 1:
                holder.setImageResource(R.id.iv,R.mipmap.xy);
                break;
            case 2:
                holder.setImageResource(R.id.iv,R.mipmap.zc);
                break;

            case 3:
                holder.setImageResource(R.id.iv,R.mipmap.water);
            break;
            case 4:
                holder.setImageResource(R.id.iv,R.mipmap.clean);
                break;
            case 5:
                holder.setImageResource(R.id.iv,R.mipmap.clean);
                break;
            case 6:
                holder.setImageResource(R.id.iv,R.mipmap.clean);
                break;
            case 7:
                holder.setImageResource(R.id.iv,R.mipmap.xc);
                break;
            case 8:
                holder.setImageResource(R.id.iv,R.mipmap.furniture);
                break;
            // Type 9 and any type not listed show no icon.
            case 10:
                holder.setImageResource(R.id.iv,R.mipmap.tree);

                break;
            case 11:
                holder.setImageResource(R.id.iv,R.mipmap.house_order);
                break;
            // Clearing the image matters because RecyclerView reuses row views, so a row recycled
            // from an order that had an icon would otherwise keep that icon.
            default:
                ((ImageView) holder.getView(R.id.iv)).setImageDrawable(null);
                break;
        }
        // Both fields are concatenated as they are, so a null value shows up as the text null.
        holder.setText(R.id.tv1,"商品名称："+order.type_name);
        holder.setText(R.id.tv2,"预约时间："+order.add_time);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_o2o;
    }
}
