/*
 * Draws a vertical timeline of order-state strings in item_statis rows. Each row shows its text in
 * tv2, hides tvAcceptTime, and shows connector lines above and below except at the ends of the
 * list.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;

import java.util.List;

public class OrderStateAdapter extends BaseQuickAdapter<String>{

    private List<String> data;

    public OrderStateAdapter(Context context, List<String> list) {
        super(context, list);
        data = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setVisible(R.id.tvAcceptTime, false);
        // A single entry gets false for both lines. Otherwise the ends are found by comparing text
        // with the first and last elements. For example, ["A","B","C"] gives A no top line, C no
        // bottom line and B both lines. Any later string equal to the first, or to the last, is
        // treated the same way.
        if (data.size() == 1) {
            holder.setInVisible(R.id.tvTopLine, false);
            holder.setInVisible(R.id.tvBottomLine, false);
        } else {
            holder.setInVisible(R.id.tvTopLine, !item.equals(data.get(0)));
            holder.setInVisible(R.id.tvBottomLine, !item.equals(data.get(data.size() - 1)));
        }

        holder.setText(R.id.tv2, item);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_statis;
    }
}
