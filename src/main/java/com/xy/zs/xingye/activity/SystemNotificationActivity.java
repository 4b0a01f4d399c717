/*
 * Shows a paged list of system notices (status 3) for the current user and house, with
 * pull-to-refresh and load-more. initData takes the house id from the saved current building and
 * fetches page 1. onRefresh clears the shared list and resets the page counter before fetching,
 * and onLoadMore increments the counter first. Every fetch goes through getlist, whose callback
 * appends the page to mCodeBeanList, gives that list to the adapter and closes whichever refresh
 * or load indicator is running. mPageNum and mCodeBeanList are the state shared by the listener
 * and the callback.
 */
package com.xy.zs.xingye.activity;

import android.support.annotation.NonNull;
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

/**
 * 系统通知
 */
public class SystemNotificationActivity extends BaseActivity2 {
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSrRefresh;

    private SystemNotificationAdapter mSystemNotificationAdapter;
    /**
     * Holds every page received since the last refresh; the adapter is always handed this whole
     * list, never only the newest page.
     */
    private List<SystemNotificationListBean.CodeBean> mCodeBeanList = new ArrayList<>();
    /**
     * Page last requested, starting at 1; load-more raises it before the request, and a failed
     * load-more lowers it again so the next pull asks for the same page.
     */
    private int mPageNum = 1;
    /**
     * Sent as house_id; it stays empty when no current building is saved or none matches among
     * BuildManager's areas, and requests still go out with that empty value.
     */
    private String mBuildID = "";


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_system_notification;
    }

    @Override
    public void initView() {
        super.initView();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("系统通知");

        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
        mSystemNotificationAdapter = new SystemNotificationAdapter(this);
        // With this off, load-more does not fire while the list is shorter than the screen, so a
        // short first page does not set off a request for page 2.
        mSrRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mRvRecycler.addItemDecoration(new RecycleViewDivider(this,0));
        mSystemNotificationAdapter.setEmptyView(View.inflate(this, R.layout.empty_view, null));
        mRvRecycler.setAdapter(mSystemNotificationAdapter);

        mSrRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before getlist so the next page is requested; onError lowers it again if
                // the layout is still loading when the request fails.
                mPageNum++;
                getlist(mPageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying the list before the request makes the new page 1 replace the old rows
                // instead of being appended to them.
                if (mCodeBeanList.size()!=0){
                    mCodeBeanList.clear();
                }
                mPageNum = 1;
                getlist(mPageNum);
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        // -1 is the default when no building id is saved, and it skips the lookup, leaving
        // mBuildID empty.
        int current_buildid = (int) SPUtils.get("current_buildid", -1);
        if (current_buildid != -1) {
            if (BuildManager.getAreas() != null) {
                if (BuildManager.getAreas().size() > 0) {
                    // Finds the saved building among the cached areas and turns its house_id into
                    // the string sent to the server.
                    ThroughArea area = BuildManager.getArea(current_buildid);
                    if (area != null) {
                        mBuildID = String.valueOf(area.realmGet$house_id());
                    }
                }
            }
        }

        // mPageNum is still 1 here, so the first load requests page 1.
        getlist(mPageNum);
    }

    /**
     * 系统通知（status 3）：获取列表
     */
    private void getlist(int pageNum) {
        // Posts user id, status 3, house id and page number; the callback parses the body first,
        // then onError or onResponse updates the refresh layout and the shared list.
        OkHttpUtils.post().url(UrlUtils.proerynoticeIndex())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("status", "3")
                .addParams("house_id", mBuildID)
                .addParams("pagenum", String.valueOf(pageNum))
                .build()
                .execute(new Callback<SystemNotificationListBean>() {
                    @Override
                    public SystemNotificationListBean parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as text and maps it with Gson onto
                        // SystemNotificationListBean, which is the object onResponse receives.
                        String string = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(string, SystemNotificationListBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Stops whichever indicator is running; a failed load-more also takes back
                        // the increment from onLoadMore, so if page 3 fails mPageNum returns to 2
                        // and the next pull asks for 3 again.
                        if (mSrRefresh.getState() == RefreshState.Refreshing) {
                            mSrRefresh.finishRefresh();
                        }
                        if (mSrRefresh.getState() == RefreshState.Loading) {
                            mPageNum--;
                            mSrRefresh.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(SystemNotificationListBean response, int id) {
                        // Only status 200 updates the list. Other responses only end the refresh
                        // indicators.
                        if (response.getStatus() == 200) {
                            if (mSrRefresh.getState() == RefreshState.Refreshing) {
                                mSrRefresh.finishRefresh();
                                // A refresh starts again from page 1, so the no-more-data mark
                                // left by an earlier empty page is cleared.
                                mSrRefresh.setNoMoreData(false);
                            }
                            if (mSrRefresh.getState() == RefreshState.Loading) {
                                mSrRefresh.finishLoadMore();
                            }

                            // An empty page marks the end of the data. Nothing is appended, and
                            // the adapter is handed the list, which a refresh has emptied.
                            if (response.getCode().size()==0){
                                // Blocks further load-more for this list until a later refresh
                                // clears the mark.
                                mSrRefresh.finishLoadMoreWithNoMoreData();
                                mSystemNotificationAdapter.updateItems(mCodeBeanList);
                            }else {
                                // Earlier pages are kept: after two pages of 10 items each, the
                                // adapter receives all 20.
                                mCodeBeanList.addAll(response.getCode());
                                mSystemNotificationAdapter.updateItems(mCodeBeanList);
                            }
                        } else {
                            if (mSrRefresh.getState() == RefreshState.Refreshing) {
                                mSrRefresh.finishRefresh();
                            }
                            if (mSrRefresh.getState() == RefreshState.Loading) {
                                mSrRefresh.finishLoadMore();
                            }
                        }
                    }
                });
    }


    /**
     * Bound to the back icon that initView makes visible.
     */
    @OnClick(R.id.iv_back2)
    public void onViewClicked() {
        finish();
    }
}
