/*
 * Shows a swipeable guide whose pages are images for a list of SlideBean received through the
 * intent. initData builds one full-size ImageView per slide for the ViewPager and one dot per
 * slide in llPoint. The page-change listener then marks the current dot and shows the login and
 * register row only on the last page. Both buttons open their screens with the forward animation.
 * Opening the screen also stores GUIDE_KEY as true.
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
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.GuideViewAdapter;
import com.xy.zs.xingye.bean.SlideBean;
import com.xy.zs.xingye.utils.SPU2tils;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity2 extends BaseActivity2 {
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
    List<SlideBean> imageView;

    @Override
    public void initView() {
        super.initView();
        boolean guide = (boolean) SPU2tils.get(GuideActivity2.this, "GUIDE_KEY", false);
        // The flag is written as true each time this screen initialises.
        SPU2tils.put(this, "GUIDE_KEY", true);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must put a List<SlideBean> under "slide". If the extra is missing, the field
        // is null and addView fails on size(). addView runs before addPoint, and both size
        // themselves from this field.
        imageView = (List<SlideBean>) getIntent().getSerializableExtra("slide");
        addView(imageView);
        addPoint();
    }

    @Override
    public void setListener() {
        bt_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LoginActivity.class);
                Utils.openNewActivityAnim(GuideActivity2.this, true);
            }
        });
        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(RegisterActivity.class);
                Utils.openNewActivityAnim(GuideActivity2.this, true);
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
        // The ImageView named imageView declared inside the body shadows the slide-list field only
        // within the body. The loop condition still reads the field.
        for (int i = 0; i < imageView.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i < 1) {
                // 第一个点的间距设置为0
                params.setMargins(0, 0, 0, 0);
            } else {
                // 其他间距为10px
                params.setMargins(10, 0, 0, 0);
            }
            ImageView imageView = new ImageView(GuideActivity2.this);
            imageView.setLayoutParams(params);
            // The dot for page 0 starts enabled below. That requires at least one slide, because
            // with an empty list getChildAt(0) returns null.
            imageView.setBackgroundResource(R.mipmap.point_disabled);
            llPoint.addView(imageView);
        }
        // 默认选中第一个点
        llPoint.getChildAt(0).setBackgroundResource(R.mipmap.point_enabled);
    }

    private void addView(List<SlideBean> list) {
        this.list = new ArrayList<>();
        // -1 is MATCH_PARENT in both directions. One params object is shared by every page view.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each page is loaded from its slide's thumb through
            // XingYeApplication.displayRoundImage2, rather than from a local resource.
            XingYeApplication.displayRoundImage2(imageView, list.get(i).thumb);
            this.list.add(imageView);
        }
        GuideViewAdapter mViewPageAdapter = new GuideViewAdapter(this.list);
        viewPage.setAdapter(mViewPageAdapter);
    }

    /**
     * Example with 3 slides: position 2 enables dot 2, disables dots 0 and 1, and shows ll_lr.
     * Position 1 hides ll_lr again. Dot count and page count both come from the slide list, so the
     * indices line up.
     */
    private void monitorPoint(int position) {
        for (int i = 0; i < imageView.size(); i++) {
            if (i == position) {
                // 对应点设置为选中
                llPoint.getChildAt(position).setBackgroundResource(R.mipmap.point_enabled);
            } else {
                llPoint.getChildAt(i).setBackgroundResource(R.mipmap.point_disabled);
            }
        }
        // 最后一页时显示登录和注册按钮
        if (position == imageView.size() - 1) {
            ll_lr.setVisibility(View.VISIBLE);
        } else {
            ll_lr.setVisibility(View.GONE);
        }
    }

}
