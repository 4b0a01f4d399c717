/*
 * Shows one text row per ConvenientRealName entry, using item_realname as the row layout. The text
 * comes straight from the entry's public message field, so the row shows whatever that field holds
 * when the row is bound.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ConvenientRealName;

import java.util.List;

public class RealNameListAdapter extends BaseQuickAdapter<ConvenientRealName> {
    private List<ConvenientRealName> data;

    public RealNameListAdapter(Context context, List<ConvenientRealName> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, ConvenientRealName item) {
        holder.setText(R.id.tv, item.message);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_realname;
    }
}
