/*
 * Shows one page of the user's work orders for a single status, taken from its arguments, and
 * pages through them with MyWorkOrderListPresenter. pageNum starts at 1 and rises after each
 * non-empty result, and load-more simply requests the current pageNum. Confirm clicks send the
 * order id and next stage to changeOrderStatus. On success, an empty MyWorkOrderBean is posted on
 * EventBus, and each registered instance of this fragment, one per tab, resets to page 1 and
 * reloads on the main thread. Registration happens in initView and is undone in onDestroyView.
 */
package com.xy.zs.xingye.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dl7.recycler.listener.OnRequestDataListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.fragment.BaseOrderFragment;
import com.xy.zs.xingye.mine.MyWorkOrderDetailActivity;
import com.xy.zs.xingye.mine.adapter.MyWorkOrderListAdapter;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;
import com.xy.zs.xingye.mine.presenter.MyWorkOrderListPresenter;
import com.xy.zs.xingye.mine.view.IMyWorkOrderListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的维保 列表
 */
public class MyWorkOrderListFragment extends BaseOrderFragment implements IMyWorkOrderListView, OnRequestDataListener, MyWorkOrderListAdapter.OnConfirmClickListener {
    /**
     * Argument key holding one of the type constants below. It also serves as the status filter
     * sent to the presenter.
     */
    public static final String KEY_TYPE = "key_type";
    public static final int type_un_deal = 1;//待处理
    public static final int type_send_order = 2;//待确认
    public static final int type_receive_order = 3;//已接单
    public static final int type_done = 4;//已完成
    public static final int type_checked = 5;//已审核
    RecyclerView recycler;
    /**
     * Used only when no arguments were set. A missing key falls back to type_send_order at 389.
     */
    private int page_type = 2;
    /**
     * The next page to request. Page 1 means the result replaces the list rather than appending to
     * it.
     */
    private int pageNum = 1;
    private MyWorkOrderListAdapter mAdapter;
    private List<MyWorkOrderBean> mDatas;
    private MyWorkOrderListPresenter mPresenter;


    /**
     * The type is stored in the fragment arguments rather than a field, so getArguments can read
     * it back when the fragment is recreated.
     */
    public static MyWorkOrderListFragment newFragment(int type) {
        MyWorkOrderListFragment fragment = new MyWorkOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView. EventBus rejects registering the same object
        // twice, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        recycler = (RecyclerView)rootView.findViewById(R.id.recycler);
        Bundle bundle = getArguments();
        if (bundle != null) {
            page_type = bundle.getInt(KEY_TYPE, type_send_order);
        }
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDatas = new ArrayList<>();
        mAdapter = new MyWorkOrderListAdapter(getActivity(), mDatas);
        // The adapter calls onLoadMore through this listener when more rows are needed.
        mAdapter.setRequestDataListener(this);
        mAdapter.setOnConfirmClickListener(this);
        recycler.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mPresenter = new MyWorkOrderListPresenter(this);
        getPageData();
    }

    @Override
    protected void updateViews(boolean b) {
        // Resetting to 1 makes the next result in onGetOrderList clear the old rows.
        pageNum = 1;
        getPageData();
    }

    private void getPageData() {
        if (mPresenter == null) {
            mPresenter = new MyWorkOrderListPresenter(this);
        }
        mPresenter.getMyWorkOrderList(page_type, pageNum);
    }


    @Override
    public void onLoadMore() {
        // pageNum was already advanced after the last non-empty page, so this fetches the
        // following page.
        getPageData();
    }

    @Override
    public void onConfirmCLick(int pos, int currentStage, int nextStage) {
        // pos is the layout position reported by the adapter. Only the order id and nextStage are
        // sent, and onChangeOrderStatusResult hides the loading panel on success.
        MyWorkOrderBean orderBean = mDatas.get(pos);
        showLoadingPanel(false);
        mPresenter.changeOrderStatus(orderBean.getId(), nextStage);
    }

    @Override
    public void onContentDetailClick(int layoutPosition) {
        MyWorkOrderBean orderBean = mDatas.get(layoutPosition);
        Intent intent = new Intent(getActivity(), MyWorkOrderDetailActivity.class);
        // The whole bean is passed as a Serializable extra, and the detail page reads it under the
        // same key.
        intent.putExtra(MyWorkOrderDetailActivity.KEY_ORDER_BEAN, orderBean);
        startActivity(intent);
    }

    @Override
    public void onGetOrderList(List<MyWorkOrderBean> list) {
        hideLoadingPanel();
        // Example: on page 1 with 10 items, the list is cleared, the 10 items are added and
        // pageNum becomes 2. If page 2 then returns empty, noMoreData is called and the 10 rows
        // stay.
        if (list != null && list.size() > 0) {
            hideLoading();
            if (pageNum == 1) {
                mDatas.clear();
            }
            mDatas.addAll(list);
            mAdapter.loadComplete();
            mAdapter.notifyDataSetChanged();
            pageNum++;
        } else {
            mAdapter.noMoreData();
            // An empty first page clears the stale rows and shows the no-data view.
            if (pageNum == 1) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                showNoData();
            }
        }
    }

    @Override
    public void onChangeOrderStatusResult(int status, boolean success) {
        if (success) {
            hideLoadingPanel();
            // The posted bean is empty and serves only as a signal, since onChangeLifeEvent never
            // reads its fields.
            EventBus.getDefault().post(new MyWorkOrderBean());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    /**
     * Left empty, since loading starts from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLifeEvent(MyWorkOrderBean orderBean) {
        pageNum = 1;
        showLoadingPanel(false);
        getPageData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
