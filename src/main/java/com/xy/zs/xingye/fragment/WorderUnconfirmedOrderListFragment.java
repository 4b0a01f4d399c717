/*
 * Lists worker orders for one fixed query and pages through them with GetBXOrderListPresenter,
 * receiving results as a GetBXOrderListView. As an AlterView it also shows a toast with the
 * message from a successful change. lazyLoad creates the presenter once and fetches page one.
 * Load-more requests are skipped while the adapter's isRefresh flag is set, and loadData clears
 * that flag once a full list has arrived.
 */
package com.xy.zs.xingye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.xy.zs.xingye.view.AlterView;
import com.xy.zs.xingye.view.GetBXOrderListView;

import java.util.ArrayList;
import java.util.List;

public class WorderUnconfirmedOrderListFragment extends BaseOrderFragment implements GetBXOrderListView, AlterView {

    public RecyclerView rv;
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
                // mList is read at the tapped position, so it has to mirror the adapter's rows.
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
        // The adapter needs the host activity to be a WorkerOrderListActivity, otherwise the cast
        // throws.
        mAdapter = new WorkerOrderListAdapter((WorkerOrderListActivity) getActivity(), mList);
        rv.setAdapter(mAdapter);

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // While isRefresh is true the load-more is dropped, so no page is appended during
                // a full reload. Otherwise the presenter, created by lazyLoad, must already exist.
                if (!mAdapter.isRefresh)
                    serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    public void loadData(List<BXOrder> mList) {
        // The old list is cleared, and the field then refers to the delivered list for later
        // appends and tap lookups.
        this.mList.clear();
        this.mList = mList;
        mAdapter.updateItems(this.mList);
        // Resetting the flag after the new items are in place lets load-more requests through
        // again.
        mAdapter.isRefresh = false;
    }

    @Override
    public void loadError(String error) {
        mAdapter.loadComplete();
        showToast(error);
    }

    @Override
    public void loadMoreData(List<BXOrder> data) {
        // Appends to both mList and the adapter so tap positions stay aligned with the rows.
        mList.addAll(data);
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // Hides the no-more-data footer 500 ms after showing it.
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
        Log.d("shj--","待确认");
        // The presenter is built on the first lazy load only and reused for later getData(false)
        // calls.
        if (serverOrderPresenter == null) {
            int userId = UserManager.getUserId();
            // Passes 2 as the third argument, where the sibling fragments pass 5, 4 and 3.
            serverOrderPresenter = new GetBXOrderListPresenter(this, userId, 2, 1, 10, "wx");
            serverOrderPresenter.getData(false);
        } else serverOrderPresenter.getData(false);
    }

    @Override
    public void updateViews(boolean push) {
        // Needs the presenter that lazyLoad creates.
        serverOrderPresenter.getData(push);
    }


    @Override
    public void alterSuccess(String msg) {
        // Shows the message passed to alterSuccess as a toast and does not reload the list.
        showToast(msg);
    }
}
