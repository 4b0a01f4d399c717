/*
 * Lists the current user's BXOrder records through ServiceOrderListAdapter2 and opens
 * ServiceOrderDetailActivity for a tapped order. lazyLoad makes a GetBXOrderListPresenter on first
 * use and asks it for data; the presenter's GetBXOrderListView callbacks replace the list, append
 * a batch, or finish a load with an error toast or a brief no-more-data indicator. Scrolling to
 * the end of the list has the adapter call getMoreData on that presenter. mAdapter exists only
 * after initView and serverOrderPresenter only after lazyLoad, so the listener, load-more and
 * refresh paths depend on that order.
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
import com.xy.zs.xingye.activity.OrderListActivity;
import com.xy.zs.xingye.activity.ServiceOrderDetailActivity;
import com.xy.zs.xingye.adapter.ServiceOrderListAdapter2;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.GetBXOrderListPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.GetBXOrderListView;

import java.util.ArrayList;
import java.util.List;

public class UserOrderingListFragment extends BaseOrderFragment implements GetBXOrderListView {
    private GetBXOrderListPresenter serverOrderPresenter;
    private ServiceOrderListAdapter2 mAdapter;
    public RecyclerView rv;
    /**
     * Both the adapter's rows and the lookup the click handler uses to pick the order id.
     */
    private List<BXOrder> mList = new ArrayList<>();

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ServiceOrderDetailActivity.class);
                // position indexes mList directly, so the fragment list must mirror what the
                // adapter shows.
                intent.putExtra("id", mList.get(position).order_id);
                startActivity(intent);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = (RecyclerView) view.findViewById(R.id.recycler);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only an OrderListActivity host passes this cast; any other activity throws
        // ClassCastException.
        mAdapter = new ServiceOrderListAdapter2((OrderListActivity) getActivity(), mList);
        rv.setAdapter(mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(List<BXOrder> mList) {
        // The old list is cleared before the field takes the presenter's list, and updateItems
        // then gives that list to the adapter.
        this.mList.clear();
        this.mList = mList;
        mAdapter.updateItems(this.mList);
    }

    @Override
    public void loadMoreData(List<BXOrder> list) {
        // mList is extended before the adapter, so clicks on the new rows find their orders.
        mList.addAll(list);
        mAdapter.loadComplete();
        mAdapter.addItems(list);
    }

    @Override
    public void loadError(String msg) {
        // loadComplete is called on failure too, then msg is shown as a toast.
        mAdapter.loadComplete();
        showToast(msg);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // The no-more-data indicator is removed 1000 ms later by a task posted on this thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 1000);
    }

    @Override
    protected void lazyLoad() {
        Log.d("shj--","UserOrderingListFragment");

        if (serverOrderPresenter == null) {
            int user_id = UserManager.getUserId();
            // Created once with the user id read at that moment; each later visit reuses it and
            // calls getData(false).
            serverOrderPresenter = new GetBXOrderListPresenter(this, user_id, 3, 1, 2, "bx");
            serverOrderPresenter.getData(false);
        } else {
            serverOrderPresenter.getData(false);
        }
    }


    @Override
    public void updateViews(boolean isRefresh) {
        // Forwards the refresh flag to getData and needs lazyLoad to have created the presenter.
        serverOrderPresenter.getData(isRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }
}
