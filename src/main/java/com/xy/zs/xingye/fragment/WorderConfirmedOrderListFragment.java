/*
 * Drives a paged list of worker orders for one fixed query. GetBXOrderListPresenter fetches the
 * data and calls back into this fragment through GetBXOrderListView. lazyLoad creates the
 * presenter on first use and loads page one. loadMoreData appends further pages, loadNoData ends
 * paging, and loadError closes the loading state and shows a toast.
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
import com.xy.zs.xingye.view.GetBXOrderListView;

import java.util.ArrayList;
import java.util.List;

public class WorderConfirmedOrderListFragment extends BaseOrderFragment implements GetBXOrderListView {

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
                // The tapped row's order_id goes to WorkerOrderDetailActivity under the key "id",
                // read from mList at the same position as the adapter row.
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
        // Requires the host activity to be a WorkerOrderListActivity, or the cast throws.
        mAdapter = new WorkerOrderListAdapter((WorkerOrderListActivity) getActivity(), mList);
        rv.setAdapter(mAdapter);

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // This is the scroll-to-end hook; it needs serverOrderPresenter, which lazyLoad
                // creates.
                serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    public void loadData(List<BXOrder> mList) {
        // Clearing first empties the list the field held; the field then refers to the presenter's
        // list for later appends and lookups.
        this.mList.clear();
        this.mList = mList;
        mAdapter.updateItems(this.mList);
    }

    @Override
    public void loadError(String error) {
        // Ends the adapter's loading state so a later load-more can still fire after the failure.
        mAdapter.loadComplete();
        showToast(error);
    }

    @Override
    public void loadMoreData(List<BXOrder> data) {
        mList.addAll(data);
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // Shows the no-more-data footer and hides it 500 ms later on the calling thread's Looper.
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
        Log.d("shj--","已结单");
        // Builds the presenter on the first visible load only; later loads reuse it.
        if (serverOrderPresenter == null) {
            int userId = UserManager.getUserId();
            // Passes 3 as the third argument, where the other fragments pass 5, 4 and 2.
            serverOrderPresenter = new GetBXOrderListPresenter(this, userId, 3, 1, 10, "wx");
            serverOrderPresenter.getData(false);
        } else serverOrderPresenter.getData(false);
    }

    @Override
    public void updateViews(boolean push) {
        // Forwards the push flag to getData, so lazyLoad must already have run.
        serverOrderPresenter.getData(push);
    }
}
