/*
 * Shows a grid of icons, each row an item_iv_tv layout with a caption and a picture. The picture
 * is loaded with Glide when the Icon has a url; otherwise it comes from the Icon's local img
 * resource. A listener set through setmOnItemClickLitener receives the row view and its current
 * layout position.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.Icon;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.MyViewHolder> {

    /**
     * The list is kept as the reference passed in, not copied, so changes the caller makes appear
     * after a notify call.
     */
    private List<Icon> data;
    private Context context;
    private GridItemClickListener mOnItemClickLitener;

    public GridAdapter(List<Icon> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_iv_tv, parent, false));
    }

    public void setmOnItemClickLitener(GridItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Icon icon = data.get(position);
        holder.tv.setText(icon.text);

        // Clearing Glide first cancels any remote load still pending on this recycled ImageView,
        // so that load cannot later overwrite the local resource.
        if (TextUtils.isEmpty(data.get(position).url)) {
            Glide.clear(holder.iv);
            holder.iv.setImageResource(data.get(position).img);
        } else
            Glide.with(context)
                    .load(icon.url)
                    .into(holder.iv);

        // The click handler is attached only if a listener exists at bind time. Rows bound before
        // setmOnItemClickLitener is called stay unclickable until they are bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it stays correct after items move.
                    int postion = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, postion);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }

        TextView tv;
        ImageView iv;

    }

    public interface GridItemClickListener {
        void onItemClick(View view, int position);
    }
}
