/*
 * Shows four order-list pages side by side under a fixed-width tab bar, one
 * MyWorkOrderListFragment per status: to confirm, received, done and checked. initView builds the
 * fragment list and a matching list of four titles in the same order. It passes both to
 * orderListAdapter, sets that on the ViewPager and links the TabLayout to the pager. initTitle
 * makes the back arrow hide the keyboard and close the page with a back animation. An intent extra
 * "from" equal to "message" makes the page open on the second tab instead of the first.
 */
package com.xy.zs.xingye.mine;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.orderListAdapter;
import com.xy.zs.xingye.mine.fragment.MyWorkOrderListFragment;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的维保页面
 */
public class MyWorkOrderActivity extends BaseActivity2 {
    private TabLayout tabLayout;
    /** 标题集合 */
    private List<String> list_title;
    /** ViewPager */
    private ViewPager mViewPager;
    /** 碎片集合 */
    private List<Fragment> list_fragment;
    /**
     * Declared as the base FragmentPagerAdapter, but it holds the orderListAdapter built in
     * initView.
     */
    private FragmentPagerAdapter fAdapter;
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_work_order;
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(MyWorkOrderActivity.this);
                Utils.exitActivityAndBackAnim(MyWorkOrderActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("我的维保");
    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = (TabLayout) findViewById(R.id.tab_title);
        mViewPager = (ViewPager) findViewById(R.id.vp_pager);
        //创建fragment
        list_fragment = new ArrayList<>();
        // Keep these four fragments in the same order as the titles at 63–66, because the two
        // lists are handed to the adapter together; index 1, for example, is type_receive_order
        // with "已接单".
        list_fragment.add(MyWorkOrderListFragment.newFragment(MyWorkOrderListFragment.type_send_order));
        list_fragment.add(MyWorkOrderListFragment.newFragment(MyWorkOrderListFragment.type_receive_order));
        list_fragment.add(MyWorkOrderListFragment.newFragment(MyWorkOrderListFragment.type_done));
        list_fragment.add(MyWorkOrderListFragment.newFragment(MyWorkOrderListFragment.type_checked));
        list_title = new ArrayList<>();
        list_title.add("待确认");
        list_title.add("已接单");
        list_title.add("已完成");
        list_title.add("已审核");

        //设置tabLayout模式（固定模式：平分屏幕宽度）
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

       //添加tableLayout导航栏
       for(String listStr : list_title){
           tabLayout.addTab(tabLayout.newTab().setText(listStr));
       }

        //自定义适配器对象
        fAdapter = new orderListAdapter(getSupportFragmentManager(), list_fragment, list_title);
        //关联ViewPager与适配器
        mViewPager.setAdapter(fAdapter);
        // With four pages, a limit of 3 keeps every page alive once it is created. All four
        // fragments therefore stay registered for the refresh events their list posts after a
        // status change.
        mViewPager.setOffscreenPageLimit(3);
        //关联TableLayout与ViewPager
        tabLayout.setupWithViewPager(mViewPager, false);
        // Checking for null first keeps equals from running on a missing extra. Index 1 is the
        // received-orders tab.
        if(getIntent().getStringExtra("from")!=null&&getIntent().getStringExtra("from").equals("message")) {
            mViewPager.setCurrentItem(1);
        }
    }
    @Override
    public void setListener() {
    }
}
