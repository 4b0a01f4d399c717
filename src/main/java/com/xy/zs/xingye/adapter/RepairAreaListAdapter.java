/*
 * Lists order types as plain text rows, one per OrderTypeBean.CodeBean. Each type name goes into
 * the tv view of item_text, the same row layout other single-line lists here use.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.OrderTypeBean;

import java.util.List;

public class RepairAreaListAdapter extends BaseQuickAdapter<OrderTypeBean.CodeBean> {
    public RepairAreaListAdapter(Context context, List<OrderTypeBean.CodeBean> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderTypeBean.CodeBean item) {
        holder.setText(R.id.tv,item.getType_name());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
