/*
 * Binds Building entries to item_text rows through BaseQuickAdapter's convert and layout hooks,
 * and lets the whole list be swapped at runtime.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.Building;

import java.util.List;

/**
 * One row per Building showing its housename, taken from the list passed to the constructor or
 * to setData.
 */
public class LocationListAdapter extends BaseQuickAdapter<Building> {

    private List<Building> data;

    public LocationListAdapter(Context context, List<Building> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Building building) {
        baseViewHolder.setText(R.id.tv, building.housename);
    }

    /**
     * Points both the local field and the base adapter's mData at the new list reference, not a
     * copy, then redraws every row. Later edits to that list show after the next notify call.
     */
    public void setData(List<Building> data) {
        this.data = data;
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
