/*
 * Shows each Bill's name, read through realmGet$name(), as one text row in the item_text layout.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.life.bean.Bill;

import java.util.List;

public class BillListAdapter extends BaseQuickAdapter<Bill> {

    /**
     * Holds the same list reference that was passed to the base constructor.
     */
    private List<Bill> data;

    public BillListAdapter(Context mContext, List<Bill> mDatas) {
        super(mContext, mDatas);
        this.data = mDatas;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Bill item) {
        holder.setText(R.id.tv, item.realmGet$name());
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
