/*
 * Marks each service order with a pair of status icons picked by its numeric status, one in iv and
 * one in iv_status_end. Rows use the item_service_order layout.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ServiceOrder;

import java.util.List;

public class ServiceOrderListAdapter extends BaseQuickAdapter<ServiceOrder> {
    private List<ServiceOrder> data;
    private Context context;

    public ServiceOrderListAdapter(Context context, List<ServiceOrder> data) {
        super(context, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceOrder item) {
        // Only statuses 0, 1 and 2 set icons. Any other value sets neither, so both views keep
        // what they showed before, which for a reused row means the icons of an earlier order.
        switch (item.status) {
            case 0:
                holder.setImageResource(R.id.iv, R.mipmap.ser_check);
                holder.setImageResource(R.id.iv_status_end, R.mipmap.service_check);

                break;
            case 1:
                holder.setImageResource(R.id.iv, R.mipmap.ser_ing);
                holder.setImageResource(R.id.iv_status_end, R.mipmap.service_ing);

                break;
            case 2:
                holder.setImageResource(R.id.iv, R.mipmap.ser_finish);
                holder.setImageResource(R.id.iv_status_end, R.mipmap.service_finish);

                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_service_order;
    }
}
