/*
 * Lists worker orders for one fixed query in a RecyclerView, fed by a GetBXOrderListPresenter that
 * answers through the GetBXOrderListView callbacks. lazyLoad creates the presenter once and asks
 * for the first page. loadData, loadMoreData, loadNoData and loadError then update mList and the
 * adapter. initView must run before initListener, and lazyLoad before updateViews or any
 * load-more.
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

public class WorderCommentOrderListFragment extends BaseOrderFragment implements GetBXOrderListView {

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
                // The tap position indexes mList, so mList must match the adapter's rows; loadData
                // and loadMoreData change both together.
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
        // The cast throws ClassCastException unless the host activity is a
        // WorkerOrderListActivity.
        mAdapter = new WorkerOrderListAdapter((WorkerOrderListActivity) getActivity(), mList);
        rv.setAdapter(mAdapter);

        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // The adapter calls this at the end of the list; it throws NullPointerException if
                // lazyLoad has not yet built the presenter.
                serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    public void loadData(List<BXOrder> mList) {
        // The old list is emptied and the field is then pointed at the presenter's list, so later
        // appends and tap lookups use the new list.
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
        mList.addAll(data);
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // Shows the no-more-data footer, then hides it after 2000 ms through a Handler bound to
        // the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 2000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void lazyLoad() {
        Log.d("shj--","评价");
        // The presenter is built only on the first lazy load and is reused afterwards, so every
        // later call just refetches with getData(false).
        if(serverOrderPresenter==null){
            int userId = UserManager.getUserId();
            // Of these order-list fragments, only the third argument differs: 5 here, 4, 3 and 2
            // in the others.
            serverOrderPresenter = new GetBXOrderListPresenter(this, userId, 5, 1, 10, "wx");
            serverOrderPresenter.getData(false);
        }else  serverOrderPresenter.getData(false);
    }

    @Override
    public void updateViews(boolean push) {
        // Hands the push flag straight to the presenter, which exists only after lazyLoad has run.
        serverOrderPresenter.getData(push);
    }
}
