/*
 * Lists O2Order entries with pull-to-refresh and load-more paging, and opens O2OrderDetailActivity
 * for a tapped row. initView creates O2OrderListPresenter, requests the first page and hooks the
 * adapter's load-more event to getMoreData. The presenter answers through the O2OrderListView
 * callbacks below. mList holds the rows currently shown so that a click position can be mapped
 * back to its order.
 */
package com.xy.zs.xingye.activity.o2o;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.O2Order;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class O2OrderListActivity extends BaseActivity2 implements O2OrderListView {
    @BindView(R.id.recycler)
    public RecyclerView rv_list;

    private O2OrderListPresenter mPresenter;
    private O2OrderListAdapter mAdapter;
    /**
     * Must stay in step with the adapter's rows because clicks index it by position; loadData
     * replaces it and loadMoreData appends to it.
     */
    List<O2Order> mList=new ArrayList<>();

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        mPresenter=new O2OrderListPresenter(this);
        // The first fetch passes false, so a successful non-empty reply ends with hideLoading
        // rather than finishRefresh.
        mPresenter.getData(false);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        initSwipeRefresh();

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new O2OrderListAdapter(this,mList);
        rv_list.setAdapter(mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });
        initTitle();
    }

    @Override
    public void setListener() {
        // mAdapter is dereferenced here, so this must run after initView has created it.
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                    Intent intent=new Intent(O2OrderListActivity.this,O2OrderDetailActivity.class);
                    // The order travels as a Serializable extra under the key that
                    // O2OrderDetailActivity reads back.
                    intent.putExtra("order", mList.get(position));
                    startActivity(intent);
                    Utils.openNewActivityAnim(O2OrderListActivity.this, false);
            }
        });
    }

    @Override
    public void initTitle() {
        // Unlike the detail screen there are no null checks, so the layout must provide the back
        // and title views.
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(O2OrderListActivity.this);
                Utils.exitActivityAndBackAnim(O2OrderListActivity.this, true);
            }
        });

        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("我的预约");
    }

    @Override
    public void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Passing true makes the presenter end the refresh spinner instead of hiding
                    // the loading view.
                    updateViews(true);
                }
            });
        }
    }

    @Override
    public void updateViews(boolean hideLoadingDialog) {
        mPresenter.getData(hideLoadingDialog);
    }

    @Override
    public void loadData(List<O2Order> parks) {
        mList.clear();
        // The presenter's list becomes the backing list; for an empty first page it is an empty
        // list, so the shown rows are cleared.
        mList=parks;
        mAdapter.updateItems(mList);
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(3);
        }
    }

    @Override
    public void loadMoreData(List<O2Order> list) {
        mList.addAll(list);
        mAdapter.loadComplete();
        mAdapter.addItems(list);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // The no-more footer stays for 500 ms before it is hidden; the Handler posts to the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 500);
    }

    @Override
    protected int attachLayoutRes() {
        // This layout must contain the ids recycler, empty_layout and swipe_refresh used above.
        return R.layout.activity_park_rocord_list;
    }
}
