/*
 * Bottom-anchored share dialog that lists three fixed targets in a three-column grid and reports
 * the tapped index to a ShareListener. onCreate sets the layout and window, then builds the list
 * and adapter, binds the views and wires the clicks, in that order, because each step uses objects
 * made by the step before. Tapping an item calls the listener with its position and dismisses the
 * dialog, while the close icon only dismisses it.
 */
package com.xy.zs.xingye.widegt.dialog.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.adapter.ShareListAdapter;
import com.xy.zs.xingye.bean.ShareBean;
import com.xy.zs.xingye.helper.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareImgDialog extends Dialog {

    private Context context;
    private RecyclerView rv;
    private List<ShareBean> mList;
    private ShareListAdapter mAdapter;
    private ImageView iv_del;
    private ShareListener mListener;

    /**
     * Must be set before the user taps a share item, since the item click calls it directly.
     */
    public void setmListener(ShareListener mListener) {
        this.mListener = mListener;
    }

    public ShareImgDialog(Context context, int themeResId) {

        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog1);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        // Full screen width, with the height sized to the content and pinned to the bottom by the
        // gravity above.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        initData();
        initView();
        initListener();

    }

    private void initListener() {

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareImgDialog.this.dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the index in mList in insertion order: 0 is the wechat icon entry, 1
                // the qq entry and 2 the mes entry.
                mListener.onShare(position);
                ShareImgDialog.this.dismiss();
            }
        });
    }

    /**
     * Receives the tapped grid position as code.
     */
    public interface ShareListener{
        void onShare(int code);
    }
    private void initData() {

        mList = new ArrayList<>();
        ShareBean bean = new ShareBean();
        bean.img = R.mipmap.wechat;
        bean.name = "微信";
        ShareBean bean1 = new ShareBean();
        bean1.img = R.mipmap.qq;
        bean1.name = "QQ";
        ShareBean bean2 = new ShareBean();
        bean2.img = R.mipmap.mes;
        bean2.name = "短信";
        mList.add(bean);
        mList.add(bean1);
        mList.add(bean2);
        mAdapter = new ShareListAdapter(context, mList);
    }

    private void initView() {

        rv = findViewById(R.id.rv);
        RecyclerViewHelper.initRecyclerViewG(context, rv, false, mAdapter, 3);
        // Set after the helper call, so this three-column grid replaces any layout manager set
        // earlier.
        rv.setLayoutManager(new GridLayoutManager(context,3));
        iv_del = findViewById(R.id.iv_del);
    }
}
