package com.xy.zs.xingye.activity.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.widegt.BottomTabView;

import java.util.List;

/**
 * A screen of pages under a bottom tab bar. getTabViews and getFragments list the tabs and their
 * pages in the same order. Tapping a tab shows its page, and swiping to a page selects its tab.
 */
public abstract class BottomTabBaseActivity extends AppCompatActivity {

    protected BottomTabView bottomTabView;
    protected ViewPager viewPager;

    protected abstract List<BottomTabView.TabItemView> getTabViews();

    protected abstract List<Fragment> getFragments();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counted among the app's open screens, so BaseActivity2.exitApp closes this one too.
        BaseActivity2.sOpenActivities.add(this);
        setContentView(R.layout.activity_bottom_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_bottom_tab);
        bottomTabView = (BottomTabView) findViewById(R.id.bottom_tab_view);

        final List<Fragment> fragments = getFragments();
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomTabView.updatePosition(position);
            }
        });

        bottomTabView.setTabItemViews(getTabViews());
        bottomTabView.setOnTabItemSelectListener(new BottomTabView.OnTabItemSelectListener() {
            @Override
            public void onTabItemSelect(int position) {
                viewPager.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseActivity2.sOpenActivities.remove(this);
    }
}
