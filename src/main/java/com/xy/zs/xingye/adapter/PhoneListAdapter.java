/*
 * Lists service phone entries in item_tt rows, with the building name in tv and the phone number
 * in tv2, copied unchanged from each ServicePhone.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ServicePhone;

import java.util.List;

public class PhoneListAdapter extends BaseQuickAdapter<ServicePhone> {

    private List<ServicePhone> data;

    public PhoneListAdapter(Context context, List<ServicePhone> list) {
        super(context, list);
        this.data = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ServicePhone item) {
        holder.setText(R.id.tv, item.build);
        // The number is shown as plain text; this adapter attaches no click or dialing action to
        // it.
        holder.setText(R.id.tv2, item.phone);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_tt;
    }
}
