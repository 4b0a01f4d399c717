/*
 * Shows each Park's name, read through realmGet$name(), in the single text view of the item_text
 * row layout.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.Park;

import java.util.List;

public class ParkListAdapter extends BaseQuickAdapter<Park> {

    private List<Park> data;
    private Context context;

    public ParkListAdapter(Context context, List<Park> list) {
        super(context, list);
        this.data = list;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, Park item) {
        holder.setText(R.id.tv, item.realmGet$name());
    }

    @Override
    protected int attachLayoutRes() {
        // PostListAdapter uses the same item_text layout, so changing it affects both lists.
        return R.layout.item_text;
    }
}
