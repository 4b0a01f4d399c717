/*
 * Shows each position's post_name in the item_text layout, one text view per row, with no click
 * handling in this adapter.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.PositionResult;

import java.util.List;

public class PostListAdapter extends BaseQuickAdapter<PositionResult.Post> {

    private List<PositionResult.Post> data;

    public PostListAdapter(Context context, List<PositionResult.Post> list) {
        super(context, list);
        this.data = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, PositionResult.Post item) {
        holder.setText(R.id.tv, item.post_name);
    }

    @Override
    protected int attachLayoutRes() {
        // This is the same layout ParkListAdapter binds, and both adapters fill only R.id.tv.
        return R.layout.item_text;
    }
}
