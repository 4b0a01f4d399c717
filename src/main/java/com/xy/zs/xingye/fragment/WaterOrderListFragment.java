/*
 * Lists the current user's life-payment records from the Urls.water_order endpoint and opens
 * LifePayOrderDetailActivity for a tapped record. lazyLoad creates a GetPayLifeRecordListPresenter
 * once with that endpoint and the user id, and the presenter's GetLifePayRecordListView callbacks
 * replace, extend or end the rows in mList and LifePayRecordListAdapter. Reaching the list end
 * asks the presenter for more, except while the adapter's isRefresh flag is set, and loadData
 * clears that flag once new rows are in place. initView must run before initListener, and lazyLoad
 * before any load-more or updateViews call.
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
import com.xy.zs.xingye.activity.life.LifePayOrderDetailActivity;
import com.xy.zs.xingye.activity.life.bean.LifePayRecord;
import com.xy.zs.xingye.activity.life.p.GetPayLifeRecordListPresenter;
import com.xy.zs.xingye.activity.life.v.GetLifePayRecordListView;
import com.xy.zs.xingye.adapter.LifePayRecordListAdapter;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaterOrderListFragment extends BaseOrderFragment implements GetLifePayRecordListView {
    private GetPayLifeRecordListPresenter serverOrderPresenter;
    private LifePayRecordListAdapter mAdapter;
    public RecyclerView rv;
    /**
     * Rows for the adapter; a tap passes the whole entry at the clicked position to the detail
     * screen.
     */
    private List<LifePayRecord> mList = new ArrayList<>();


    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), LifePayOrderDetailActivity.class);
                // pay_classify is always 2 in this list.
                intent.putExtra("pay_classify", 2);
                // The record is passed whole, so this cast needs the LifePayRecord at that
                // position to be Serializable at runtime.
                intent.putExtra("order", (Serializable) mList.get(position));
                startActivity(intent);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = (RecyclerView) view.findViewById(R.id.recycler);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter takes the activity without a cast, so this list works under any host
        // activity.
        mAdapter = new LifePayRecordListAdapter(getActivity(), mList);
        rv.setAdapter(mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more is ignored while isRefresh is true; it works again once loadData
                // resets the flag.
                if (!mAdapter.isRefresh)
                    serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(List<LifePayRecord> mList) {
        this.mList.clear();
        // The old list is emptied before the field takes the presenter's list, which updateItems
        // passes to the adapter.
        this.mList = mList;
        mAdapter.updateItems(this.mList);
        // The flag is cleared only after the new rows are set, so load-more starts from the
        // refreshed list.
        mAdapter.isRefresh = false;
    }

    @Override
    public void loadMoreData(List<LifePayRecord> list) {
        // mList grows before the adapter so taps on appended rows find their record.
        mList.addAll(list);
        mAdapter.loadComplete();
        mAdapter.addItems(list);
    }

    @Override
    public void loadError(String msg) {
        mAdapter.loadComplete();
        showToast(msg);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // The end-of-list indicator is hidden again 500 ms later on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 500);
    }

    @Override
    protected void lazyLoad() {
        Log.d("shj--","待确认");
        if (serverOrderPresenter == null) {
            // Built once with the endpoint and the user id read at that moment; later visits reuse
            // it and call getData(false).
            serverOrderPresenter = new GetPayLifeRecordListPresenter(this, Urls.water_order, UserManager.getUserId());
            serverOrderPresenter.getData(false);
        } else {
            serverOrderPresenter.getData(false);
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Needs the presenter from lazyLoad and passes the refresh flag straight to getData.
        serverOrderPresenter.getData(isRefresh);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }
}
