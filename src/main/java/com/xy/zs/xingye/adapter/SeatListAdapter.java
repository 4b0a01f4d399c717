/*
 * Turns each BuildSeat into one item_text row holding its housename field. The list is stored in a
 * field here as well as handed to the base adapter.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.BuildSeat;

import java.util.List;

public class SeatListAdapter extends BaseQuickAdapter<BuildSeat> {
    private List<BuildSeat> data;

    public SeatListAdapter(Context context, List<BuildSeat> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BuildSeat item) {
        holder.setText(R.id.tv, item.housename);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
