/*
 * Lists City entries as plain text rows, one layout_text view per entry showing its city field.
 * The list passed to the constructor is kept by reference and read directly for binding and
 * counting.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.City;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.MyViewHolder> {

    private List<City> data;
    private Context context;

    public HomeAdapter(List<City> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_text, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv.setText(data.get(position).city);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv);
        }

        TextView tv;

    }

}
