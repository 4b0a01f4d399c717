/*
 * Shows one maintenance order: a header with project, elevator and duration, then its numbered
 * list of work items. initView finds the header views and sets up the RecyclerView over mDatas.
 * initData reads the MyWorkOrderBean passed under KEY_ORDER_BEAN, fills the header and asks
 * MyOrderDetailPresenter for the items by life id and cast. The presenter answers through
 * onGetOrderDetail, which refills mDatas in place. initData writes to views that initView finds,
 * so initView must have run first.
 */
package com.xy.zs.xingye.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.mine.adapter.MyWorkOrderDetailAdapter;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;
import com.xy.zs.xingye.mine.bean.MyWorkOrderDetailItemBean;
import com.xy.zs.xingye.mine.presenter.MyOrderDetailPresenter;
import com.xy.zs.xingye.mine.view.IMyOrderDetailView;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 维保详情
 */
public class MyWorkOrderDetailActivity extends BaseActivity2 implements IMyOrderDetailView {
    /**
     * Intent extra key. Its value must be a Serializable MyWorkOrderBean, as the list fragment
     * puts it and as initData reads it back.
     */
    public static final String KEY_ORDER_BEAN = "key_order_bean";
    private MyOrderDetailPresenter mPresenter;
    private MyWorkOrderDetailAdapter mAdapter;
    private List<MyWorkOrderDetailItemBean> mDatas;
    private MyWorkOrderBean orderBean;

    //头部
    private TextView tv_project_name, tv_elevator_name, tv_maintenance_duration;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_work_order_detail;
    }

    @Override
    public void initTitle() {
        // iv_back and tv_center_title come from the base class, so each is checked before use.
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hiddenKeyBoard(MyWorkOrderDetailActivity.this);
                    Utils.exitActivityAndBackAnim(MyWorkOrderDetailActivity.this, true);
                }
            });
        }
        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("维保详情");
        }
    }

    @Override
    public void initView() {
        super.initView();
        tv_project_name = (TextView) findViewById(R.id.tv_project_name);
        tv_elevator_name = (TextView) findViewById(R.id.tv_elevator_name);
        tv_maintenance_duration = (TextView) findViewById(R.id.tv_maintenance_duration);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        //禁止recyclerView嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This list is given to the adapter and is later refilled in place, never reassigned, so
        // notifyDataSetChanged shows the new rows.
        mDatas = new ArrayList<>();
        mAdapter = new MyWorkOrderDetailAdapter(this, mDatas);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        orderBean = (MyWorkOrderBean) getIntent().getSerializableExtra(KEY_ORDER_BEAN);
        // Without the extra, the header stays unfilled and no request is sent.
        if (orderBean != null) {
            tv_project_name.setText(getString(R.string.stay_project,
                    orderBean.getHousename()));
            tv_elevator_name.setText(getString(R.string.elevator_name,
                    orderBean.getName()));
            tv_maintenance_duration.setText(getString(R.string.maintenance_duration,
                    orderBean.getCast_name()));
            getPageData();
        }
    }

    private void getPageData() {
        // The presenter is created on the first call and reused after that.
        if (mPresenter == null) {
            mPresenter = new MyOrderDetailPresenter(this);
        }
        // orderBean is non-null here, since the only caller is the guarded branch in initData.
        mPresenter.getOrderDetail(orderBean.getLife_id(), orderBean.getCast());
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onGetOrderDetail(List<MyWorkOrderDetailItemBean> list) {
        // A null or empty result leaves the rows already shown untouched instead of clearing them.
        if (list != null && list.size() > 0) {
            mDatas.clear();
            mDatas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }
}
