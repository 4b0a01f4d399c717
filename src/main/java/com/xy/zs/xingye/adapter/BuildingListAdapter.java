/*
 * Shows each Building's housename as one text row in the item_text layout.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.Building;

import java.util.List;

public class BuildingListAdapter extends BaseQuickAdapter<Building> {

    /**
     * Holds the same list reference that was passed to the base constructor.
     */
    private List<Building> data;

    public BuildingListAdapter(Context mContext, List<Building> mDatas) {
        super(mContext, mDatas);
        this.data = mDatas;
    }

    @Override
    protected void convert(BaseViewHolder holder,final Building item) {
        holder.setText(R.id.tv, item.housename);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
