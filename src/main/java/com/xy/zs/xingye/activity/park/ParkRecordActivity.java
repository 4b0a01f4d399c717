/*
 * Paged list of the user's parking records with pull-to-refresh and load-more.
 * ParkRecordListPresenter fetches the pages and calls back through ParkRecordView: loadData
 * replaces the list, loadMoreData appends, loadNoData shows a brief end-of-list footer, and
 * showNoData switches the empty layout. Tapping a row opens ParkRecordDetailActivity with that
 * record's order_id.
 */
package com.xy.zs.xingye.activity.park;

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
import com.xy.zs.xingye.adapter.ParkRecordListAdapter;
import com.xy.zs.xingye.bean.ParkRecord;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.ParkRecordListPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.ParkRecordView;
import com.xy.zs.xingye.widegt.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ParkRecordActivity extends BaseActivity2 implements ParkRecordView {

    @BindView(R.id.recycler)
    public RecyclerView rv_list;
    private ParkRecordListAdapter mAdapter;
    private ParkRecordListPresenter mPresenter;
    /**
     * Mirrors the adapter's items so a click position can be mapped to an order_id; loadData
     * replaces it and loadMoreData appends to it.
     */
    List<ParkRecord>mList=new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_park_rocord_list;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        super.initView();
        mPresenter = new ParkRecordListPresenter(this, UserManager.getUserId());
        // false asks for a normal first load; the swipe refresh passes true through updateViews.
        mPresenter.getData(false);
        // mEmptyLayout and mSwipeRefresh are inherited fields, filled here by id.
        mEmptyLayout= (EmptyLayout) findViewById(R.id.empty_layout);
        mSwipeRefresh= (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        initSwipeRefresh();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new ParkRecordListAdapter(this,mList);
        rv_list.setAdapter(mAdapter);
        // Reaching the end of the list asks the presenter for the next page, and the answer
        // arrives in loadMoreData or loadNoData.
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
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(  ParkRecordActivity.this ,ParkRecordDetailActivity.class);
                // The position indexes mList, so it must stay in the same order as the adapter's
                // items.
                intent.putExtra("order_id",mList.get(position).order_id);
                startActivity(intent);
                Utils.openNewActivityAnim(ParkRecordActivity.this,false);
            }
        });
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(ParkRecordActivity.this);
                Utils.exitActivityAndBackAnim(ParkRecordActivity.this,true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("停车记录");
    }

    @Override
    public void initSwipeRefresh() {
        // Pull-to-refresh is set up only when the layout contains swipe_refresh.
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    @Override
    public void loadData(List<ParkRecord> carList) {
           // The old list object is emptied, and then mList becomes the presenter's list, which
           // later pages are appended to.
           mList.clear();
           mList=carList;
        mAdapter.updateItems(mList);
    }

    @Override
    public void loadMoreData(List<ParkRecord> carList) {
             // Each page is added to both mList and the adapter so click positions keep matching.
             mList.addAll(carList);
        mAdapter.loadComplete();
        mAdapter.addItems(carList);
    }

    @Override
    public void loadNoData() {
        // Shows the no-more-data footer, then hides it after 500 ms.
        mAdapter.noMoreData();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 500);
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(3);
        }
    }
}
