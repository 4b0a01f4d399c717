/*
 * Binds PositionResult.Position entries to item_text rows, showing each one's position_name in the
 * tv view. BaseQuickAdapter creates the rows through attachLayoutRes and calls convert for each
 * item.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.PositionResult;

import java.util.List;

public class JobListAdapter extends BaseQuickAdapter<PositionResult.Position> {
    private List<PositionResult.Position> data;

    public JobListAdapter(Context context, List<PositionResult.Position> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PositionResult.Position position) {
        baseViewHolder.setText(R.id.tv, position.position_name);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text;
    }
}
