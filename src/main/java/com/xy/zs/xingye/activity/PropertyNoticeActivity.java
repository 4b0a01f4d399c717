/*
 * Shows a pull-to-refresh list of property notices for the current building, loaded one page at a
 * time. initData resolves the building's house id from saved preferences and loads page 1. After
 * that, the refresh layout's listener either resets to page 1 or advances one page, and every page
 * goes through getlist. Results accumulate in mCodeBeanList, which is handed to the adapter in
 * full after each successful response; mPageNum and the refresh layout's state decide how a reply
 * or failure is finished.
 */
package com.xy.zs.xingye.activity;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.SystemNotificationAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.SystemNotificationListBean;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.view.RecycleViewDivider;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PropertyNoticeActivity extends BaseActivity2 {
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSrRefresh;
    private List<SystemNotificationListBean.CodeBean> mCodeBeanList = new ArrayList<>();
    private SystemNotificationAdapter mSystemNotificationAdapter;
    /**
     * Last page requested; starts at 1 and moves with load-more, refresh and failed load-mores.
     */
    private int mPageNum = 1;
    /**
     * Sent as house_id; stays empty when no building can be resolved in initData.
     */
    private String mBuildID = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_system_notification;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        super.initView();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        // The title depends on the "from" extra: "notice" and "service" each pick their own text,
        // and any other value leaves the title as the layout had it.
        String from = getIntent().getStringExtra("from");
        switch (from) {
            case "notice":
                mTvCenterTitle.setText("物业通知");

                break;
            case "service":
                mTvCenterTitle.setText("物业公告");
                break;
        }
        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSystemNotificationAdapter = new SystemNotificationAdapter(this);
        mRvRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        View emptyView = View.inflate(this, R.layout.empty_view, null);
        mSystemNotificationAdapter.setEmptyView(emptyView);
        mRvRecycler.setAdapter(mSystemNotificationAdapter);
        // Load-more is not offered while the list is shorter than the screen.
        mSrRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSrRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@Nullable RefreshLayout refreshLayout) {
                // The page number is advanced before the request; getlist's error path steps it
                // back if the load-more fails.
                mPageNum++;
                getlist(mPageNum);
            }

            @Override
            public void onRefresh(@Nullable RefreshLayout refreshLayout) {
                // Old rows are dropped at once, before the reply for page 1 arrives.
                if (mCodeBeanList.size() != 0) {
                    mCodeBeanList.clear();
                }
                mPageNum = 1;
                getlist(mPageNum);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The saved building id defaults to -1 when absent. It is used only when it is set, the
        // area list is non-empty and BuildManager finds a matching area.
        int buildId = (Integer) SPUtils.get("current_buildid", -1);
        if (buildId != -1 && BuildManager.getAreas() != null && BuildManager.getAreas().size() > 0) {
            ThroughArea thisArea = BuildManager.getArea(buildId);
            if (thisArea != null) {
                mBuildID = String.valueOf(thisArea.realmGet$house_id());
            }
        }
        getlist(mPageNum);

    }


    /**
     * 获取指定页的物业通知列表
     */
    private void getlist(int pageNum) {
        // Each reply is handled by the refresh layout's state at that moment, so one method serves
        // the first load, refresh and load-more.
        OkHttpUtils.post().url(UrlUtils.proerynoticeIndex())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("status", "1")
                .addParams("house_id", mBuildID)
                .addParams("pagenum", String.valueOf(pageNum))
                .build()
                .execute(new Callback<SystemNotificationListBean>() {
                    @Override
                    public SystemNotificationListBean parseNetworkResponse(Response response, int id) throws Exception {
                        String json = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(json, SystemNotificationListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load-more undoes its page step, so retrying asks for the same
                        // page: a failure on page 3 leaves mPageNum at 2 and the next load-more
                        // requests 3 again.
                        if (mSrRefresh.getState() == RefreshState.Refreshing) {
                            mSrRefresh.finishRefresh();
                        }
                        if (mSrRefresh.getState() == RefreshState.Loading) {
                            mSrRefresh.finishLoadMore();
                            mPageNum--;
                        }
                    }

                    @Override
                    public void onResponse(SystemNotificationListBean response, int id) {
                        if (response.getStatus() == 200){
                            if (mSrRefresh.getState() == RefreshState.Refreshing) {
                                mSrRefresh.finishRefresh();
                                // A successful refresh re-enables load-more after an earlier end
                                // of data.
                                mSrRefresh.setNoMoreData(false);
                            }
                            if (mSrRefresh.getState() == RefreshState.Loading) {
                                mSrRefresh.finishLoadMore();
                            }
                            // An empty page marks the end of the data; a non-empty one is
                            // appended, and the adapter gets the whole list, not only the new
                            // rows.
                            if (response.getCode().size() == 0) {
                                mSrRefresh.finishLoadMoreWithNoMoreData();
                                mSystemNotificationAdapter.updateItems(mCodeBeanList);
                            } else {
                                mCodeBeanList.addAll(response.getCode());
                                mSystemNotificationAdapter.updateItems(mCodeBeanList);
                            }
                        } else {
                            // Any status other than 200 ends both the refresh and the load-more
                            // without touching the list or mPageNum.
                            mSrRefresh.finishRefresh();
                            mSrRefresh.finishLoadMore();
                        }
                    }
                });

    }

    @OnClick(R.id.iv_back2)
    public void onViewClicked() {
        finish();
    }
}
