/*
 * Shows a bottom-anchored, full-width dialog that lists five share targets in a three-column grid
 * and reports the tapped entry's position to a caller-supplied listener. onCreate builds the
 * adapter from a fixed list, then binds it to the RecyclerView found in the layout, then wires the
 * clicks. Tapping an entry or the close icon dismisses the dialog.
 */
package com.xy.zs.xingye.widegt.dialog;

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

public class ShareDialog extends Dialog {
    private Context context;
    private List<ShareBean> mList;
    private ShareListAdapter mAdapter;
    private RecyclerView rv;
    private ImageView iv_del;
    /**
     * Receives the index of the tapped entry; the item click handler calls it with no null check,
     * so it must be set before the user can tap.
     */
    private ShareListener mListener;

    public void setmListener(ShareListener mListener) {
        this.mListener = mListener;
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog1);

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Anchors the window at the bottom of the screen and stretches it to full width while
        // letting its height follow the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Order matters: initView needs the adapter made in initData, and initListener needs
        // iv_del and mAdapter assigned by the earlier two calls.
        initData();
        initView();
        initListener();
    }

    private void initListener() {
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position matches the order entries were added in initData, so 0 is the first
                // entry and 4 the last.
                mListener.onShare(position);
                dismiss();
            }
        });

    }

    /**
     * The add order below fixes the positions handed to ShareListener.onShare, so reordering these
     * lines changes what each index means to callers.
     */
    private void initData() {
        mList = new ArrayList<>();
        ShareBean bean = new ShareBean();
        bean.img = R.mipmap.momments;
        bean.name = "朋友圈";
        ShareBean bean1 = new ShareBean();
        bean1.img = R.mipmap.wechat;
        bean1.name = "微信";
        ShareBean bean2 = new ShareBean();
        bean2.img = R.mipmap.sina;
        bean2.name = "新浪";
        ShareBean bean3 = new ShareBean();
        bean3.img = R.mipmap.qq;
        bean3.name = "QQ";
        ShareBean bean4 = new ShareBean();
        bean4.img = R.mipmap.qq_space;
        bean4.name = "QQ空间";

        mList.add(bean);
        mList.add(bean1);
        mList.add(bean2);
        mList.add(bean3);
        mList.add(bean4);
        mAdapter = new ShareListAdapter(context, mList);

    }

    private void initView() {
        rv = (RecyclerView) findViewById(R.id.rv);
        RecyclerViewHelper.initRecyclerViewG(context, rv, false, mAdapter, 3);
        // Three columns lay the five entries out as a row of three followed by a row of two.
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        iv_del = (ImageView) findViewById(R.id.iv_del);
    }


    /**
     * Callback through which the dialog reports which grid position was chosen.
     */
    public interface ShareListener {
        void onShare(int position);
    }
}
