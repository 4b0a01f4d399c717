/*
 * Fetches repair order types for a parent id and lets the user pick one, returning the choice to
 * the screen that started this one. initView creates the backing list and the adapter. initData
 * posts the "parent_id" string extra to the order-type endpoint and appends the returned types.
 * setListener sends back the tapped type's name and id with result code 300. Both of those need
 * initView to have run first. A result code of 200 coming back to this screen is passed on
 * unchanged to its own caller.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.MainTypeListAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.OrderTypeBean;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Response;

public class MainTypesActivity extends BaseActivity2 {

    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    /**
     * Backing list shared with the adapter; every successful response appends to it and nothing
     * here clears it.
     */
    private ArrayList<OrderTypeBean.CodeBean> mList;
    private MainTypeListAdapter mAdapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_real_name1;
    }

    @Override
    protected void onCreate(@Nullable Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //把所选类型的名称和id回传给上一个界面
                Intent intent = new Intent();
                // position indexes mList, the same list the adapter displays, so the returned name
                // and id belong to the tapped row.
                intent.putExtra("typeName", mList.get(position).getType_name());
                intent.putExtra("typeId", mList.get(position).getId());
                // Callers check for result code 300 to read the "typeName" and "typeId" extras.
                setResult(300, intent);
                Utils.exitActivityAndBackAnim(MainTypesActivity.this, true);


            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        OkHttpUtils.post()
                .url(UrlUtils.getOrderType())
                .addParams("parent_id", getIntent().getStringExtra("parent_id"))
                .build()
                .execute(new Callback<OrderTypeBean>() {
                    @Override
                    public OrderTypeBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The body can be read only once; Gson maps the whole text onto
                        // OrderTypeBean, and a malformed body throws from here.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, OrderTypeBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // mSwipeRefresh and mEmptyLayout come from the base class and may be
                        // absent from this layout, hence the null checks.
                        if (mSwipeRefresh != null) {
                            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
                        }
                        ToastUtils.showToast("网络请求失败");
                    }

                    @Override
                    public void onResponse(OrderTypeBean response, int id) {
                        // status is the server's code inside the JSON, not the HTTP status; any
                        // value other than 200 shows the server's message and leaves the list
                        // unchanged.
                        if (response.getStatus() == 200) {
                            if (mSwipeRefresh != null) {
                                SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
                                SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
                            }
                            if (mEmptyLayout != null) {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                            mList.addAll(response.getCode());
                            mAdapter.updateItems(mList);
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }

                    }
                });

    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        mList = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MainTypeListAdapter(this, mList);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before leaving so it does not stay over the previous screen.
                Utils.hiddenKeyBoard(MainTypesActivity.this);
                Utils.exitActivityAndBackAnim(MainTypesActivity.this, true);
            }
        });
        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("选择维修类型");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards a 200 result from a screen opened from here to this activity's caller and
        // closes this screen, so both screens unwind in one step.
        if (resultCode == 200) {
            setResult(200, data);
            finish();
        }
    }
}
