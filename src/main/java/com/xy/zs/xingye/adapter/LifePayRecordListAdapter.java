/*
 * Shows life payment records in item_park_record rows, one per LifePayRecord, each with an address
 * line, the payment time and the amount.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.life.bean.LifePayRecord;

import java.util.List;

public class LifePayRecordListAdapter extends BaseQuickAdapter<LifePayRecord> {

    private List<LifePayRecord> data;
    private Context context;

    public LifePayRecordListAdapter(Context context, List<LifePayRecord> data) {
        super(context, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LifePayRecord paymentRecord) {
        // house_name and seat_name are joined directly, then a hyphen and room_num are added. For
        // example, house A, seat 1 and room 302 give A1-302.
        baseViewHolder.setText(R.id.tv_address, paymentRecord.house_name + paymentRecord.seat_name + "-"
                + paymentRecord.room_num);
        baseViewHolder.setText(R.id.tv_time, paymentRecord.pay_time);
        baseViewHolder.setText(R.id.tv_money, paymentRecord.money);
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.item_park_record;
    }
}
