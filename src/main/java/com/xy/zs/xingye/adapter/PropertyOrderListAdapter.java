/*
 * Binds order records into rows of the item_park_record layout, giving each record an address
 * line, a pay time and an amount.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.PropertyOrderListBean;

import java.util.List;

public class PropertyOrderListAdapter extends BaseQuickAdapter<PropertyOrderListBean.CodeBean> {
    public PropertyOrderListAdapter(Context context, List<PropertyOrderListBean.CodeBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PropertyOrderListBean.CodeBean item) {
        // The address joins house name and seat name with no separator, then adds a hyphen and the
        // room number: house "A", seat "3" and room "101" give "A3-101".
        holder.setText(R.id.tv_address,item.getHouse_name()+item.getSeat_name()+"-"+item.getRoom_num());
        holder.setText(R.id.tv_time,item.getPay_time());
        holder.setText(R.id.tv_money,item.getMoney());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_park_record;
    }
}
