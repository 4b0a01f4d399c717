/*
 * Shows the payment history as three swipeable tabs over a ViewPager. initView builds the water,
 * electricity and property-fee order-list fragments and their titles as two index-aligned lists,
 * hands both to an orderListAdapter and links the TabLayout to the pager. onStart then posts
 * setIndicator, which reaches into TabLayout's private tab strip by reflection to give every tab
 * equal width and fixed side margins. reflex instead sizes each tab to its label's width. Both
 * reflective helpers depend on the support library's private field names.
 */
package com.xy.zs.xingye.activity.life;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.orderListAdapter;
import com.xy.zs.xingye.fragment.ElecOrderListFragment;
import com.xy.zs.xingye.fragment.PropertyOrderListFragment;
import com.xy.zs.xingye.fragment.WaterOrderListFragment;
import com.xy.zs.xingye.utils.Utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LifePayOrderListActivity extends BaseActivity2 {
    private ViewPager mViewPager;
    private TabLayout tabLayout;

    private List<String> list_title;
    private List<Fragment> list_fragment;
    private FragmentPagerAdapter fAdapter;
    private WaterOrderListFragment water;
    private ElecOrderListFragment elec;
    private PropertyOrderListFragment property;


    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        super.initView();
        tabLayout = (TabLayout) findViewById(R.id.tab_title);
        mViewPager = (ViewPager) findViewById(R.id.vp_pager);

        water = new WaterOrderListFragment();
        elec = new ElecOrderListFragment();
        property = new PropertyOrderListFragment();

        // Position i here pairs with position i in list_title: 0 is water, 1 electricity and 2
        // property fee.
        list_fragment = new ArrayList<>();
        list_fragment.add(water);
        list_fragment.add(elec);
        list_fragment.add(property);

        list_title = new ArrayList<>();
        list_title.add("水费");
        list_title.add("电费");
        list_title.add("物业费");
        //设置TabLayout的模式
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //添加tab选项卡
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(list_title.get(2)));


        //给ViewPager设置适配器
        fAdapter = new orderListAdapter(getSupportFragmentManager(), list_fragment, list_title);
        mViewPager.setAdapter(fAdapter);


        // setupWithViewPager clears the existing tabs and recreates them from the adapter's page
        // titles, so the three tabs added above are replaced. Passing false means the tabs are not
        // rebuilt if the adapter later reports a data change.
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
                Utils.hiddenKeyBoard(LifePayOrderListActivity.this);
                Utils.exitActivityAndBackAnim(LifePayOrderListActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("缴费记录");

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_list;
    }

    /**
     * Sizes each tab to its label. Posting defers the work until after the pending layout pass,
     * when text widths are usually known, and each tab then gets a 10dp margin on both sides.
     */
    public void reflex(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = Utils.dip2px(tabLayout.getContext(), 10);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);
                        //测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A zero width means the label has not been laid out yet. measure(0, 0)
                        // passes UNSPECIFIED specs, so the measured width is the text's natural
                        // width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab becomes exactly as wide as its text. For example, a 90px label
                        // at density 3, where dp10 is 30px, takes 150px of the strip including
                        // margins.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives every tab equal width (width 0, weight 1) with the given margins in dip. This relies
     * on TabLayout's private slidingTabIndicator field (support library 28).
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values are converted to pixels with the system display density and then truncated;
        // 10 dip at density 2.75 is 27.5 and is stored as 27.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes the strip divide its width equally among all tabs,
            // whatever their label lengths; MATCH_PARENT fills the strip's height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        //设置tab左右间距
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tabLayout, 10, 10);
            }
        });
    }
}
