/*
 * Shows the order types returned for parent_id 0 and sends the tapped one back to the caller as a
 * repair area. initData posts the request, parses the JSON body with Gson into OrderTypeBean, and
 * appends its entries to mList, which the adapter shares. A tap returns result code 400 with
 * areaName and areaId, which RepairActivity reads to set its area. Pull-to-refresh empties mList
 * and calls initData again, so each reload starts from an empty list.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.RepairAreaListAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.OrderTypeBean;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.EmptyLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RepairAreaActivity extends BaseActivity2 {

    @BindView(R.id.rv_list)    public RecyclerView rv_list;

    private RepairAreaListAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView; each load appends to it, so a refresh clears
     * it first.
     */
    List<OrderTypeBean.CodeBean> mList = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_through_area;
    }


    @Override
    public void initData() {
        super.initData();

        // Posts parent_id 0; the typed callback turns the response body into an OrderTypeBean
        // before onResponse receives it.
        OkHttpUtils
                .post()
                .url(UrlUtils.getOrderType())
                .addParams("parent_id","0")
                .build()
                .execute(new Callback<OrderTypeBean>() {
                    @Override
                    public OrderTypeBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();

                        return new Gson().fromJson(string, OrderTypeBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Turns refresh back on and stops the spinner, so the user can pull again
                        // after a failure.
                        if (mSwipeRefresh != null) {
                            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
                            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
                        }
                        ToastUtils.showToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(OrderTypeBean response, int id) {
                        // Only status 200 fills the list; any other status shows the response's
                        // message and leaves the list as it was.
                        if (response.getStatus() == 200) {


                            if (mSwipeRefresh != null) {
                                SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
                                SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
                            }

                            if (mEmptyLayout != null) {

                                mEmptyLayout.setVisibility(View.GONE);
                            }

                            // Appends rather than replaces, which is why the refresh listener
                            // clears mList before calling initData; otherwise rows would appear
                            // twice.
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

        // The empty layout and swipe view are fetched before initSwipeRefresh, which skips its
        // setup when mSwipeRefresh is null.
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        initSwipeRefresh();

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shares mList, so updateItems(mList) in onResponse refreshes these same rows.
        mAdapter = new RepairAreaListAdapter(this, mList);
        rv_list.setAdapter(mAdapter);

        initTitle();
    }

    @Override
    public void setListener() {
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                Intent intent = new Intent();
                // RepairActivity's code-400 branch reads both extras: it shows areaName, parses
                // areaId with Integer.parseInt, and clears any type chosen for the previous area.
                intent.putExtra("areaName",  mList.get(position).getType_name());
                intent.putExtra("areaId",  mList.get(position).getId());

                // Result code 400 is what RepairActivity matches on; the request code it used is
                // never checked.
                setResult(400, intent);
                Utils.exitActivityAndBackAnim(RepairAreaActivity.this, true);
            }
        });
    }

    @Override
    public void initTitle() {

        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
        }

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(RepairAreaActivity.this);
                Utils.exitActivityAndBackAnim(RepairAreaActivity.this, true);
            }
        });

        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("选择区域");
        }
    }

    @Override
    public void initSwipeRefresh() {

        if (mSwipeRefresh != null) {

            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // Clearing is needed because onResponse appends to mList; the size check only
                    // skips clearing a list that is already empty.
                    if (mList.size()!=0){

                        mList.clear();
                    }

                    initData();

                }
            });
        }
    }

}
