/*
 * Lists property-fee orders for the current user, fetched by POSTing user_id to
 * UrlUtils.propertyOrderList() with OkHttpUtils and parsing the JSON body with Gson. getData
 * drives the view: on status 200 it swaps in the returned list, ends either the refresh or the
 * loading state, and shows the no-data status when the list is empty or missing. Other statuses
 * and network errors only end the refresh or loading state. Requests are made from initData, from
 * each lazyLoad, on pull-to-refresh and on load-more, and tapping a row opens
 * LifePayOrderDetailActivity with the order's fields.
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
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.activity.life.LifePayOrderDetailActivity;
import com.xy.zs.xingye.adapter.PropertyOrderListAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.PropertyOrderListBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PropertyOrderListFragment extends BaseOrderFragment implements ILoadDataView<List<PropertyOrderListBean.CodeBean>> {

    private PropertyOrderListAdapter mAdapter;
    /**
     * loadData replaces this list wholesale, and the click handler reads it by position.
     */
    private List<PropertyOrderListBean.CodeBean> mList = new ArrayList<>();
    public RecyclerView rv;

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
                // The order's fields travel as separate string extras rather than as one object,
                // alongside pay_classify 4.
                intent.putExtra("pay_classify", 4);
                intent.putExtra("order_sn", mList.get(position).getOrder_sn());
                intent.putExtra("house_name", mList.get(position).getHouse_name());
                intent.putExtra("seat_name", mList.get(position).getSeat_name());
                intent.putExtra("room_num", mList.get(position).getRoom_num());
                intent.putExtra("pay_time", mList.get(position).getPay_time());
                intent.putExtra("pay_type", mList.get(position).getPay_type());
                intent.putExtra("money", mList.get(position).getMoney());
                startActivity(intent);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = (RecyclerView) view.findViewById(R.id.recycler);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new PropertyOrderListAdapter(getActivity(), mList);
        rv.setAdapter(mAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {

            @Override
            public void onLoadMore() {
                // Load-more sends the same request as pull-to-refresh; the request carries only
                // user_id, so the response goes through loadData and replaces the list rather than
                // appending.
                if (!mAdapter.isRefresh)
                    getData(true);
            }
        });

    }

    @Override
    protected void initData() {
        // The first request goes out as soon as the view is built, and lazyLoad may request again
        // when the fragment becomes visible.
        getData(false);
    }

    @Override
    public void loadData(List<PropertyOrderListBean.CodeBean> list) {
        mList.clear();
        // A null list in the response becomes an empty list, so the adapter and the click handler
        // never receive null.
        mList = list != null ? list : new ArrayList<PropertyOrderListBean.CodeBean>();
        mAdapter.updateItems(mList);
        mAdapter.isRefresh = false;
    }

    @Override
    public void loadMoreData(List<PropertyOrderListBean.CodeBean> list) {
        mList.addAll(list);
        mAdapter.loadComplete();
        mAdapter.addItems(list);
    }

    @Override
    public void loadNoData() {
        mAdapter.noMoreData();
        // Flashes the no-more-data footer and hides it after 500 ms.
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
        getData(false);
    }

    @Override
    public void updateViews(boolean isRefresh) {
        getData(isRefresh);
    }

    /**
     * isRefresh only decides which indicator is ended: finishRefresh after a pull-to-refresh,
     * hideLoading otherwise.
     */
    private void getData(final boolean isRefresh) {
        OkHttpUtils.post()
                .url(UrlUtils.propertyOrderList())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .build().execute(new Callback<PropertyOrderListBean>() {
            @Override
            public PropertyOrderListBean parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once as a string, logged, and then parsed into
                // PropertyOrderListBean.
                String result =  response.body().string();
                LogUtil.d("物业缴费", result);
                return new Gson().fromJson(result, PropertyOrderListBean.class);
            }
            @Override
            public void onResponse(PropertyOrderListBean bean, int i) {
                // Only status 200 touches the list; any other status leaves the current rows on
                // screen.
                if (bean.getStatus() == 200) {
                    LogUtil.d("物业缴费列表", "我走到这一步了");
                    List<PropertyOrderListBean.CodeBean> code = bean.getCode();
                    if (code == null || code.isEmpty()) {
                        if (isRefresh)
                            finishRefresh();
                        // With an empty or missing code list, the no-data status is shown and
                        // hideLoading is skipped; loadData below then clears the rows.
                        showNoData();
                    } else {
                        if (isRefresh)
                            finishRefresh();
                        else
                            hideLoading();
                    }
                    // Runs in both branches, so an empty result also clears the list; loadNoData
                    // then flashes the footer.
                    loadData(bean.getCode());
                    loadNoData();
                } else {
                    if (isRefresh)
                        finishRefresh();
                    else
                        hideLoading();
                }
            }
            @Override
            public void onError(Call call, Exception e, int i) {
                // A network failure ends the indicator without a toast and without changing the
                // empty-layout status.
                if (isRefresh)
                    finishRefresh();
                else
                    hideLoading();

            }
        });
    }
}
