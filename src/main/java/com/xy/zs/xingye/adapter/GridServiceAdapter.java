/*
 * Binds a list of Icon entries into RecyclerView rows inflated from item_iv_tv and forwards row
 * taps to one optional listener. Each bind sets the text and image resource and attaches a click
 * handler. The handler reports the holder's layout position at tap time rather than the position
 * that was bound, so the reported index follows the row if items move without a rebind.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.Icon;

import java.util.List;

/**
 * Grid of the service tab: each Icon shows its bundled drawable (img) over its text. An icon's url
 * is the page the service opens, not an image, so it is not shown here.
 */
public class GridServiceAdapter extends RecyclerView.Adapter<GridServiceAdapter.MyViewHolder> {

    /**
     * Kept as given, not copied; changes made by the owner appear only after the adapter is
     * notified.
     */
    private List<Icon> data;
    private Context context;
    /**
     * Optional: while it is unset, taps do nothing. Each tap reads the field anew, so it can be
     * set or replaced at any time.
     */
    private GridItemClickListener mOnItemClickLitener;

    public GridServiceAdapter(List<Icon> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setmOnItemClickLitener(GridItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_iv_tv, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Icon icon = data.get(position);
        holder.tv.setText(icon.text);
        holder.iv.setImageResource(icon.img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        ImageView iv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    public interface GridItemClickListener {
        void onItemClick(View view, int position);
    }
}
