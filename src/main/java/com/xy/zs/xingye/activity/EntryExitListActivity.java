/*
 * Shows the current user's entry/exit records as a paged list. initView attaches the adapter to
 * the shared mInOutBeanList, fetches page 1 and wires pull-to-refresh and load-more to
 * getInOutData. Each successful reply appends its rows to that list and advances mPageNumber,
 * while a page-1 reply clears the list first. The submit button opens EntryExitActivity for a
 * result, and a returned result code of 0 empties the list and fetches page 1 again.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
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
import com.xy.zs.xingye.adapter.EntryExitListAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InOutBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.RecycleViewDivider;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 出入办理
 */
public class EntryExitListActivity extends BaseActivity2 {

    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.bt_submit)
    Button mBtSubmit;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSrRefresh;

    /**
     * Built over mInOutBeanList itself, so each change to that list is followed by updateItems or
     * notifyDataSetChanged to redraw.
     */
    private EntryExitListAdapter mEntryExitListAdapter;
    /**
     * Rows of every page loaded so far, in arrival order; handed to the adapter once and then
     * changed in place rather than replaced.
     */
    private List<InOutBean.CodeBean> mInOutBeanList = new ArrayList<>();
    /**
     * Next page to request. Starts at 1 and rises only after a page with at least one row, e.g.
     * pages 1 and 2 with rows leave it at 3, so an empty page is asked for again on the next
     * load-more.
     */
    private int mPageNumber = 1;

    @Override
    public void initView() {
        super.initView();

        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Divider height is 10dp turned into pixels by Utils.dip2px, drawn in the backcolor1
        // colour.
        mRvRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, Utils.dip2px(this, 10), getResources().getColor(R.color.backcolor1)));

        //创建适配器
        mEntryExitListAdapter = new EntryExitListAdapter(this, mInOutBeanList);
        mRvRecycler.setAdapter(mEntryExitListAdapter);
        // Initial load with mPageNumber still 1, so the reply takes the page-1 branch and leaves
        // mPageNumber at 2 if rows came back.
        getInOutData(mPageNumber);

        //下拉加载
        mSrRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                LogUtil.d("出入办理", "下拉加载启动");

                // Sends the stored next page rather than a fixed number; after page 1 returned
                // rows this sends 2.
                getInOutData(mPageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh requests page 1; the old rows are replaced only when that reply arrives,
                // so a failed refresh keeps them.
                getInOutData(1);
            }
        });
    }


    @Override
    public void initTitle() {
        super.initTitle();

        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("出入办理记录");
    }


    /**
     * Posts the user id and page number. Only status 200 changes the list; a non-200 reply or a
     * failed request hides the loading panel and ends any refresh or load-more.
     */
    private void getInOutData(final int pageNum) {
        LogUtil.d("出入办理", "pageNum" + pageNum);
        showLoadingPanel(false);
        OkHttpUtils.post().url(UrlUtils.inOutList())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("pagenum", String.valueOf(pageNum))
                .build()
                .execute(new Callback<InOutBean>() {
                    @Override
                    public InOutBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();

                        LogUtil.d("出入办理", "string:" + string);

                        return new Gson().fromJson(string, InOutBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        hideLoadingPanel();
                        mSrRefresh.finishRefresh();
                        mSrRefresh.finishLoadMore();
                    }

                    @Override
                    public void onResponse(InOutBean response, int id) {
                        hideLoadingPanel();

                        int status = response.getStatus();

                        // After a refresh, setNoMoreData(false) reopens load-more, undoing an
                        // earlier finishLoadMoreWithNoMoreData from reaching the last page.
                        if (mSrRefresh.getState() == RefreshState.Refreshing) {
                            mSrRefresh.finishRefresh();
                            mSrRefresh.setNoMoreData(false);
                        }

                        if (mSrRefresh.getState() == RefreshState.Loading) {
                            mSrRefresh.finishLoadMore();
                        }

                        if (status == 200) {
                            // A page-1 reply (initial load, refresh or return from
                            // EntryExitActivity) replaces the list instead of extending it;
                            // mPageNumber is reset here and raised to 2 below if rows arrived.
                            if (pageNum == 1) {
                                mInOutBeanList.clear();
                                mPageNumber = 1;
                                mEntryExitListAdapter.updateItems(mInOutBeanList);
                            }

                            int size = response.getCode().size();

                            // An empty page closes load-more and keeps mPageNumber where it is; a
                            // page-1 reply with no rows leaves the list cleared.
                            if (size == 0) {
                                mSrRefresh.finishLoadMoreWithNoMoreData();
                            } else {
                                mInOutBeanList.addAll(response.getCode());
                                mEntryExitListAdapter.updateItems(mInOutBeanList);
                                mPageNumber++;
                            }
                        }
                    }
                });
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_back2, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                finish();
                break;
            case R.id.bt_submit:
                Intent intent = new Intent(EntryExitListActivity.this, EntryExitActivity.class);
                // Request code 5 is not compared in onActivityResult; only the result code is.
                startActivityForResult(intent, 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Only result code 0 triggers a reload. Unlike onRefresh, the old rows disappear at once,
        // before the new page-1 reply arrives.
        if (resultCode == 0) {
            if (mInOutBeanList.size() != 0) {
                mInOutBeanList.clear();
                mEntryExitListAdapter.notifyDataSetChanged();
            }

            mPageNumber = 1;
            getInOutData(1);
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_entry_exit_list;
    }
}
