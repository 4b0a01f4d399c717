/*
 * Shows a vertical list of service orders in a RecyclerView under the title 服务申请, with a back
 * arrow that closes the screen. initView gives the list its layout manager. initData then fills
 * the list with three ServiceOrder objects held in memory, whose status values are 0, 1 and 2, and
 * hands them to ServiceOrderListAdapter. No order data is loaded from elsewhere. The rv field is
 * filled from R.id.recycler by ServiceOrderActivity_ViewBinding.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ServiceOrderListAdapter;
import com.xy.zs.xingye.bean.ServiceOrder;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的服务申请
 */


public class ServiceOrderActivity extends BaseActivity2 {

    @BindView(R.id.recycler)
    public RecyclerView rv;


    @Override
    public void initView() {
        super.initView();
        // A RecyclerView draws no rows without a layout manager, and this one stacks them
        // vertically.
        rv.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        super.initData();
        // Only status is set on each order, so every other ServiceOrder field keeps its default
        // value.
        List<ServiceOrder> list = new ArrayList<>();
        ServiceOrder serviceOrder1 = new ServiceOrder();
        serviceOrder1.status = 0;
        list.add(serviceOrder1);

        ServiceOrder serviceOrder2 = new ServiceOrder();
        serviceOrder2.status = 1;
        list.add(serviceOrder2);

        ServiceOrder serviceOrder3 = new ServiceOrder();
        serviceOrder3.status = 2;
        list.add(serviceOrder3);

        ServiceOrderListAdapter adapter = new ServiceOrderListAdapter(this, list);
        rv.setAdapter(adapter);

    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first, then closes this screen with the back animation.
                Utils.hiddenKeyBoard(ServiceOrderActivity.this);
                Utils.exitActivityAndBackAnim(ServiceOrderActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("服务申请");

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_order;
    }

    @Override
    public void setListener() {

    }
}
