/*
 * Fills item_park_record rows with each parking record's place name, payment time and fee, taken
 * as they are from the ParkRecord fields.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ParkRecord;

import java.util.List;

public class ParkRecordListAdapter extends BaseQuickAdapter<ParkRecord> {

    private List<ParkRecord> data;
    private Context context;

    public ParkRecordListAdapter(Context context, List<ParkRecord> list) {
        super(context, list);
        this.data = list;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParkRecord item) {
        // The values go to setText unformatted, so the fee appears exactly as stored, with no
        // currency sign or rounding added.
        holder.setText(R.id.tv_address, item.parking_name);
        holder.setText(R.id.tv_time, item.pay_time);
        holder.setText(R.id.tv_money, item.parking_fee);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_park_record;
    }
}
