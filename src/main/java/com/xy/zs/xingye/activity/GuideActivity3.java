/*
 * Shows a fixed three-page guide built from the drawable resources in imageViews, using the same
 * layout as GuideActivity2. initData creates one full-size ImageView per resource for the
 * ViewPager and one dot per resource. The page listener marks the current dot and reveals the
 * login and register row only on the last page. The buttons open the login or register screen with
 * the forward animation. Opening the screen stores GUIDE_KEY as true.
 */
package com.xy.zs.xingye.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.GuideViewAdapter;
import com.xy.zs.xingye.utils.SPU2tils;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity3 extends BaseActivity2 {
    @BindView(R.id.viewpage)
    ViewPager viewPage;
    @BindView(R.id.bt_login)
    Button bt_login;
    @BindView(R.id.bt_register)
    Button bt_register;
    @BindView(R.id.llPoint)
    public LinearLayout llPoint;
    @BindView(R.id.ll_lr)
    public LinearLayout ll_lr;
    private List<View> list;
    /**
     * Both the number of pages and the number of dots follow this array's length, so adding a
     * resource here adds a page and a dot together.
     */
    int[] imageViews = {
            R.mipmap.guide1, R.mipmap.guide2,
            R.mipmap.guide3};

    @Override
    public void initView() {
        super.initView();
        // The guide flag is saved as soon as the screen initialises, before the user has swiped
        // through any page.
        SPU2tils.put(this, "GUIDE_KEY", true);
    }

    @Override
    public void initData() {
        super.initData();
        // addView must run before addPoint is used by the page listener, and both iterate this
        // same array.
        addView(imageViews);
        addPoint();
    }

    @Override
    public void setListener() {
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LoginActivity.class);
                Utils.openNewActivityAnim(GuideActivity3.this, true);
            }
        });
        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegisterActivity.class);
                Utils.openNewActivityAnim(GuideActivity3.this, true);
            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                monitorPoint(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_guide2;
    }

    private void addPoint() {
        for (int i = 0; i < imageViews.length; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i < 1) {
                // 第一个点的间距设置为0
                params.setMargins(0, 0, 0, 0);
            } else {
                // 其他间距为10px
                params.setMargins(10, 0, 0, 0);
            }
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setBackgroundResource(R.mipmap.point_disabled);
            llPoint.addView(imageView);
        }
        // 默认选中第一个点
        llPoint.getChildAt(0).setBackgroundResource(R.mipmap.point_enabled);
    }

    private void addView(int[] images) {
        list = new ArrayList<>();
        // -1 means MATCH_PARENT. The same params instance is reused for all three page views.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        for (int i = 0; i < images.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(images[i]);
            list.add(imageView);
        }
        GuideViewAdapter mViewPageAdapter = new GuideViewAdapter(list);
        viewPage.setAdapter(mViewPageAdapter);
    }

    /**
     * With three resources, position 2 is the last index, so it enables dot 2 and shows ll_lr.
     * Positions 0 and 1 leave the row hidden.
     */
    private void monitorPoint(int position) {
        for (int i = 0; i < imageViews.length; i++) {
            if (i == position) {
                // 对应点设置为选中
                llPoint.getChildAt(position).setBackgroundResource(R.mipmap.point_enabled);
            } else {
                llPoint.getChildAt(i).setBackgroundResource(R.mipmap.point_disabled);
            }
        }
        // 最后一页时显示登录和注册按钮
        if (position == imageViews.length - 1) {
            ll_lr.setVisibility(View.VISIBLE);
        } else {
            ll_lr.setVisibility(View.GONE);
        }
    }

}
