/*
 * Shows a full-width dialog listing three fixed duration labels in a vertical list and reports the
 * tapped label's position to a caller-supplied listener, then closes. onCreate builds the adapter
 * from the fixed strings first, binds it to the RecyclerView in the layout next, and wires the
 * item click last.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class TimeDialog extends Dialog {
    private Context context;
    private List<String> mList;
    private BaseQuickAdapter mAdapter;
    private RecyclerView rv;
    /**
     * Receives the tapped row's index; it is called without a null check, so set it before the
     * dialog is shown.
     */
    private ShareListener mListener;

    public void setmListener(ShareListener mListener) {
        this.mListener = mListener;
    }

    public TimeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog2);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // initView uses the adapter created in initData and initListener attaches to it, so this
        // order cannot be swapped.
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position follows the list order in initData: 0, 1 or 2 for the first, second or
                // third label.
                mListener.onShare(position);
                dismiss();
            }
        });
    }

    private void initData() {
        mList = new ArrayList<>();
        mList.add("4小时");
        mList.add("8小时");
        mList.add("12小时");

        // Each row inflates R.layout.tv_time and convert writes the label string into its R.id.tv
        // view.
        mAdapter = new BaseQuickAdapter<String>(context, mList) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                TextView tv = holder.getView(R.id.tv);
                tv.setText(item);
            }

            @Override
            protected int attachLayoutRes() {
                return R.layout.tv_time;
            }
        };

    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        RecyclerViewHelper.initRecyclerViewV(context, rv, false, mAdapter);
        // A vertical linear layout puts the three labels one per row.
        rv.setLayoutManager(new LinearLayoutManager(context));
    }


    public interface ShareListener {
        void onShare(int position);
    }
}
