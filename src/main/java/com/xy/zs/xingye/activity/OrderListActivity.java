/*
 * Shows the user's repair orders in five swipeable tabs, each page backed by its own order-list
 * fragment. initView builds the fragments and their titles in matching order, hands both lists to
 * orderListAdapter, and links the ViewPager to the TabLayout so the tab row follows the pages.
 * When the activity is brought back with a new intent whose "state" extra is 4, it jumps straight
 * to the fifth page.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.orderListAdapter;
import com.xy.zs.xingye.fragment.UserCheckOrderListFragment;
import com.xy.zs.xingye.fragment.UserCommentOrderListFragment;
import com.xy.zs.xingye.fragment.UserOrderedListFragment;
import com.xy.zs.xingye.fragment.UserOrderingListFragment;
import com.xy.zs.xingye.fragment.UserSendOrderListFragment;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity2{


    private TabLayout tabLayout;
    private ViewPager mViewPager;
    private List<Fragment> list_fragment;                   //定义要装fragment的列表
    private List<String> list_title;                       //tab名的列表
    private FragmentPagerAdapter fAdapter;


    private UserCheckOrderListFragment check;
    private UserSendOrderListFragment send;
    private UserOrderingListFragment ordering;
    private UserOrderedListFragment ordered;
    private UserCommentOrderListFragment comment;
    /**
     * Stays -1 until onNewIntent reads the "state" extra; only the value 4 changes the visible
     * page.
     */
    private int state = -1;

    @Override
    public void initView() {
        super.initView();
        tabLayout = (TabLayout) findViewById(R.id.tab_title);
        mViewPager = (ViewPager) findViewById(R.id.vp_pager);

        check = new UserCheckOrderListFragment();
        send = new UserSendOrderListFragment();
        ordering = new UserOrderingListFragment();
        ordered = new UserOrderedListFragment();
        comment = new UserCommentOrderListFragment();

        // Index order matters: list_title is built in the same order, and onNewIntent's page 4 is
        // this list's fifth entry, the comment fragment.
        list_fragment = new ArrayList<>();                             //将要分页显示的View装入数组中
        list_fragment.add(check);
        list_fragment.add(send);
        list_fragment.add(ordering);
        list_fragment.add(ordered);
        list_fragment.add(comment);

        list_title = new ArrayList<>();                         //tab名的列表
        list_title.add("审核中");
        list_title.add("已派单");
        list_title.add("已接单");
        list_title.add("已完成");
        list_title.add("已评价");


        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        fAdapter = new orderListAdapter(getSupportFragmentManager(), list_fragment, list_title);
        // With five pages and a limit of 4, every page is within reach of any other, so all five
        // fragments stay alive while swiping.
        mViewPager.setOffscreenPageLimit(4); //此处设置左右两边预加载的fragment数量，不包括当前的界面
        mViewPager.setAdapter(fAdapter);
        // Rebuilds the tab row from the adapter's page titles; with autoRefresh false, later
        // adapter changes do not refresh the tabs.
        tabLayout.setupWithViewPager(mViewPager, false);
    }


    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(OrderListActivity.this);
                // The keyboard is hidden before the exit animation so it does not linger over the
                // previous screen.
                Utils.exitActivityAndBackAnim(OrderListActivity.this, true);
            }
        });

        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("我的报修");
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        super.onNewIntent(intent);
        state = intent.getIntExtra("state",-1);
        // Any value other than 4, including the -1 default, leaves the current page as it is;
        // false switches without the smooth scroll.
        if (state == 4){
            mViewPager.setCurrentItem(4,false);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_list;
    }


}
