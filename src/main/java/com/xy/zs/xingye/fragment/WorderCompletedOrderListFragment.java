/*
 * Shows one fixed worker-order query as a paged RecyclerView list, with GetBXOrderListPresenter
 * doing the fetching and this fragment receiving results as its GetBXOrderListView. The first
 * lazyLoad builds the presenter and requests the list. Results replace mList, extend it, or end
 * paging, and each change is mirrored into the adapter. A tap on a row opens the detail screen for
 * that order.
 */
package com.xy.zs.xingye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.WorkerOrderDetailActivity;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.adapter.WorkerOrderListAdapter;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.GetBXOrderListPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.GetBXOrderListView;

import java.util.ArrayList;
import java.util.List;

public class WorderCompletedOrderListFragment extends BaseOrderFragment implements GetBXOrderListView {

    public RecyclerView rv;
    /**
     * Declared, but nothing in this class assigns it.
     */
    SwipeRefreshLayout mSwipeRefresh;
    private WorkerOrderListAdapter mAdapter;
    private List<BXOrder> mList = new ArrayList<>();
    private GetBXOrderListPresenter serverOrderPresenter;

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(getActivity(), WorkerOrderDetailActivity.class);
                // The position is looked up in mList, so mList has to hold the same items in the
                // same order as the adapter.
                intent.putExtra("id", mList.get(position).order_id);
                startActivity(intent);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = (RecyclerView) view.findViewById(R.id.recycler);

        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts on the initial empty mList. The cast fails unless the host activity
        // is a WorkerOrderListActivity.
        mAdapter = new WorkerOrderListAdapter((WorkerOrderListActivity) getActivity(), mList);
        rv.setAdapter(mAdapter);

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // The presenter is null until lazyLoad runs, so a load-more before that throws
                // NullPointerException.
                serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    public void loadData(List<BXOrder> mList) {
        // The previous list is cleared before the field switches to the delivered list. Appends
        // and tap lookups then follow the new list.
        this.mList.clear();
        this.mList = mList;
        mAdapter.updateItems(this.mList);
    }

    @Override
    public void loadError(String error) {
        mAdapter.loadComplete();
        showToast(error);
    }

    @Override
    public void loadMoreData(List<BXOrder> data) {
        // The page is appended to mList and to the adapter, which keeps tap positions aligned. For
        // example, 10 rows plus a page of 10 gives positions 0 to 19 in both.
        mList.addAll(data);
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // The no-more-data footer is hidden again after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }


    @Override
    protected void lazyLoad() {
        Log.d("shj--","已完成");
        // The presenter is created only once; every later lazy load calls getData(false) on the
        // same instance.
        if (serverOrderPresenter == null) {
            int userId = UserManager.getUserId();
            // The third argument is 4 here, while the sibling fragments pass 5, 3 and 2; the other
            // arguments match.
            serverOrderPresenter = new GetBXOrderListPresenter(this, userId, 4, 1, 10, "wx");
            serverOrderPresenter.getData(false);
        } else serverOrderPresenter.getData(false);
    }

    @Override
    public void updateViews(boolean push) {
        // Relies on lazyLoad having already created the presenter.
        serverOrderPresenter.getData(push);
    }
}
