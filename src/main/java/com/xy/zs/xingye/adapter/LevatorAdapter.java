/*
 * Shows floor labels and enlarges one selected row. convert compares each holder's adapter
 * position with mPosition and styles the row to match.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;

import java.util.List;

public class LevatorAdapter extends BaseQuickAdapter<String> {
    /**
     * A value of -1 means no row is highlighted until changePosition is called.
     */
    private int mPosition = -1;

    public LevatorAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.tv_floor, s);
        TextView textView = baseViewHolder.getView(R.id.tv_floor);
        // The selected row gets a light gray background and 27dip text. Every other row is reset
        // to white and 17dip, which is needed because recycled views keep their earlier styling.
        if (mPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setBackgroundColor(R.id.rl_floor, Color.parseColor("#eeeeee"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 27);
        } else {
            baseViewHolder.setBackgroundColor(R.id.rl_floor, Color.parseColor("#ffffff"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);

        }
    }

    /**
     * This only stores the index; rows restyle on their next bind, so callers must notify the
     * adapter for the change to show.
     */
    public void changePosition(int position) {
        mPosition = position;

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_levator;
    }
}
