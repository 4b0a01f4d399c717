/*
 * Shows the user's repair orders in four pages, one fragment per order stage, with a TabLayout
 * driven by the ViewPager. initView builds the fragments and titles in matching order, so indices
 * 0 to 3 are unconfirmed, confirmed, completed and commented; the same indices are used when
 * jumping between pages. The activity registers with EventBus in initView and unregisters in
 * onDestroy, and it moves to the completed page when an ImageLoadEvent arrives. As an AlterView,
 * it asks a presenter to advance an order's state and, on success, moves to the next page.
 */
package com.xy.zs.xingye.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.orderListAdapter;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.eventbus.ImageLoadEvent;
import com.xy.zs.xingye.fragment.WorderCommentOrderListFragment;
import com.xy.zs.xingye.fragment.WorderCompletedOrderListFragment;
import com.xy.zs.xingye.fragment.WorderConfirmedOrderListFragment;
import com.xy.zs.xingye.fragment.WorderUnconfirmedOrderListFragment;
import com.xy.zs.xingye.persenter.AlterOrderStatePresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.AlterView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 维修订单分类页面
 */
public class WorkerOrderListActivity extends BaseActivity2 implements AlterView {
    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private FragmentPagerAdapter fAdapter;
    private WorderUnconfirmedOrderListFragment unconfirmed;
    private WorderConfirmedOrderListFragment confirmed;
    private WorderCompletedOrderListFragment completed;
    private WorderCommentOrderListFragment comment;
    private List<Fragment> list_fragment;
    private List<String> list_title;

    @Override
    public void initView() {
        super.initView();
        // Paired with unregister in onDestroy; until this runs, onImageLoader receives no events.
        EventBus.getDefault().register(this);
        tabLayout = (TabLayout) findViewById(R.id.tab_title);
        mViewPager = (ViewPager) findViewById(R.id.vp_pager);
        unconfirmed = new WorderUnconfirmedOrderListFragment();
        confirmed = new WorderConfirmedOrderListFragment();
        completed = new WorderCompletedOrderListFragment();
        comment = new WorderCommentOrderListFragment();
        list_fragment = new ArrayList<>();
        list_fragment.add(unconfirmed);
        list_fragment.add(confirmed);
        list_fragment.add(completed);
        list_fragment.add(comment);
        list_title = new ArrayList<>();
        list_title.add("待确认");
        list_title.add("已接单");
        list_title.add("已完成");
        list_title.add("已评价");
        // Fixed mode gives each of the four tabs an equal share of the width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(3)));
        // The fragment list and title list are passed in the same order, so title i labels
        // fragment i.
        fAdapter = new orderListAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mViewPager.setAdapter(fAdapter);

        // setupWithViewPager repopulates the tabs from the pager adapter, so the shown titles come
        // from the adapter; false stops it from re-syncing when the adapter reports data changes.
        tabLayout.setupWithViewPager(mViewPager, false);
        // When opened with from="message", the pager starts on index 1, the confirmed page; any
        // other value, or no extra, leaves it on index 0.
        if (getIntent().getStringExtra("from") != null) {
            if (getIntent().getStringExtra("from").equals("message")) {
                mViewPager.setCurrentItem(1);
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Hides the soft keyboard first, then leaves through Utils with its back
                // animation.
                Utils.hiddenKeyBoard(WorkerOrderListActivity.this);
                Utils.exitActivityAndBackAnim(WorkerOrderListActivity.this, true);
            }


        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("我的维修");

    }

    @Override
    public void setListener() {

    }


    /**
     * Requests the order's next state, e.g. a state of 1 is sent as 2; the outcome returns through
     * AlterView callbacks such as alterSuccess.
     */
    public void alterOrderState(BXOrder order) {

        new AlterOrderStatePresenter(this, order.order_id, order.state + 1).getData();
    }

    @Override
    public void alterSuccess(String msg) {
        showToast(msg);
        // Moves to the next stage's page, e.g. from index 0 to 1 after an order is confirmed.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can change the pager directly; it always shows index 2,
     * the completed page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLoader(ImageLoadEvent imageLoadEvent) {
        mViewPager.setCurrentItem(2);
    }
}
