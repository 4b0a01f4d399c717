/*
 * Shows the user's document numbers in a paged list with pull-to-refresh and load-more, plus a
 * title-bar action that opens NumberApplicationActivity. mPage holds the next page to request.
 * initData loads page 1, each non-empty page is appended to mCodeBeanList and moves mPage on, and
 * refresh resets mPage to 1 and empties the list first. The adapter holds the same list, so every
 * change is followed by notifyDataSetChanged. An empty page turns off load-more until a later
 * successful refresh turns it back on.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.NumberListAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.NumberListBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.view.RecycleViewDivider;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文号列表
 */
public class NumberListActivity extends BaseActivity2 {


    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.sr_refresh)
    SmartRefreshLayout mSrRefresh;
    /**
     * Next page to fetch. It starts at 1 and rises only after a non-empty page arrives.
     */
    private int mPage = 1;
    /**
     * The adapter is given this same instance, so the list must be changed in place, not
     * reassigned.
     */
    private List<NumberListBean.CodeBean> mCodeBeanList = new ArrayList<>();
    private NumberListAdapter mNumberListAdapter;

    @Override
    public void initView() {
        super.initView();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setVisibility(View.VISIBLE);
        mTvRightTitle.setText("添加文号");
        mTvCenterTitle.setText("文号列表");
        mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mNumberListAdapter = new NumberListAdapter(this, mCodeBeanList);
        mRvRecycler.setAdapter(mNumberListAdapter);

        mSrRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPage already points past the last loaded page. After pages 1 and 2 have loaded,
                // load-more asks for page 3.
                getList(mPage);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                // The old rows are cleared before fetching, so the reloaded page 1 is not appended
                // after stale rows.
                if (mCodeBeanList.size() != 0) {
                    mCodeBeanList.clear();
                    mNumberListAdapter.notifyDataSetChanged();
                }
                getList(mPage);

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The first load runs without the refresh header, so neither state check in the callback
        // matches and only the data steps apply.
        getList(mPage);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_number_list;
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_back2, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                this.finish();
                break;
            case R.id.tv_right_title:
                Intent intent = new Intent(NumberListActivity.this, NumberApplicationActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * 获取文号列表
     *
     * @param pageNum 页码
     */
    private void getList(final int pageNum) {
        // The page number goes out as the pagenum string alongside the user id.
        OkHttpUtils.post().url(UrlUtils.wenhaoIndex())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("pagenum", String.valueOf(pageNum))
                .build().execute(new Callback<NumberListBean>() {
            @Override
            public NumberListBean parseNetworkResponse(Response response, int i) throws Exception {
                String string = response.body().string();
                return new Gson().fromJson(string, NumberListBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                // On failure, only the active indicator is closed. Neither the list nor mPage
                // changes, so the next load-more asks for the same page again.
                if (mSrRefresh.getState() == RefreshState.Refreshing) {
                    mSrRefresh.finishRefresh();
                }
                if (mSrRefresh.getState() == RefreshState.Loading) {
                    mSrRefresh.finishLoadMore();
                }
            }

            @Override
            public void onResponse(NumberListBean bean, int i) {
                if (bean.getStatus() == 200) {
                    // A successful refresh clears the no-more-data flag, so load-more works again
                    // after an earlier empty page.
                    if (mSrRefresh.getState() == RefreshState.Refreshing) {
                        mSrRefresh.finishRefresh();
                        mSrRefresh.setNoMoreData(false);
                    }
                    if (mSrRefresh.getState() == RefreshState.Loading) {
                        mSrRefresh.finishLoadMore();
                    }
                    // An empty page stops further load-more and leaves mPage unchanged.
                    if (bean.getCode().size() == 0) {
                        mSrRefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        mCodeBeanList.addAll(bean.getCode());
                        mNumberListAdapter.notifyDataSetChanged();
                        // A page 1 reply with ten rows leaves ten rows in the list and sets mPage
                        // to 2.
                        mPage++;
                    }
                } else {
                    // A non-200 status only closes the active indicator and adds nothing.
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
}
