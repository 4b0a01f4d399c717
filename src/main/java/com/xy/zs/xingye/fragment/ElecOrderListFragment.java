/*
 * Lists life-payment records in a RecyclerView, fetched by a GetPayLifeRecordListPresenter for the
 * Urls.elec_order endpoint and the current user, with load-more paging. The presenter is created
 * on the first lazyLoad and reused, and it reports back through loadData, loadMoreData, loadNoData
 * and loadError. Tapping a row opens LifePayOrderDetailActivity with that record.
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

public class ElecOrderListFragment extends BaseOrderFragment implements GetLifePayRecordListView {

    private LifePayRecordListAdapter mAdapter;
    /**
     * The backing list: initView hands it to the adapter, and click positions index into it.
     */
    private List<LifePayRecord> mList = new ArrayList<>();
    public RecyclerView rv;
    private GetPayLifeRecordListPresenter serverOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initListener() {
        super.initListener();
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), LifePayOrderDetailActivity.class);
                intent.putExtra("pay_classify", 3);
                // The record is cast to Serializable so the intent can carry it whole, alongside
                // pay_classify 3.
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
        mAdapter = new LifePayRecordListAdapter(getActivity(), mList);
        rv.setAdapter(mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {

            @Override
            public void onLoadMore() {
                // Load-more is skipped while the adapter's isRefresh flag is set; loadData clears
                // that flag.
                if (!mAdapter.isRefresh)
                    serverOrderPresenter.getMoreData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadData(List<LifePayRecord> list) {
        mList.clear();
        // After this the fragment holds the presenter's list object itself, so loadMoreData
        // appends into that same list.
        mList = list;
        mAdapter.updateItems(mList);
        mAdapter.isRefresh = false;
    }

    @Override
    public void loadMoreData(List<LifePayRecord> list) {
        mList.addAll(list);
        mAdapter.loadComplete();
        mAdapter.addItems(list);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // Shows the no-more-data footer, then hides it 500 ms later through a Handler on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.noMoreDataGone();
            }
        }, 500);
    }

    @Override
    public void loadError(String msg) {
        mAdapter.loadComplete();
        showToast(msg);
    }

    @Override
    protected void lazyLoad() {
        Log.d("shj--", "待确认");
        // The presenter is built once, with the user id read at that moment, and later visits
        // reuse it.
        if(serverOrderPresenter == null){
            serverOrderPresenter = new GetPayLifeRecordListPresenter(this, Urls.elec_order, UserManager.getUserId());
            serverOrderPresenter.getData(false);
        }else
            serverOrderPresenter.getData(false);
    }

    @Override
    public void updateViews(boolean isRefresh) {
            // Depends on lazyLoad having created the presenter before the first pull-to-refresh.
            serverOrderPresenter.getData(isRefresh);
    }
}
