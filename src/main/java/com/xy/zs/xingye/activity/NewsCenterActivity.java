/*
 * Message-centre screen. It reuses BaseActivity2's title bar to show a back arrow and the title.
 * Back hides the keyboard and then leaves with the exit animation. Tapping the rl_w row opens
 * PropertyMessageActivity with the open-screen animation.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.Utils;

public class NewsCenterActivity extends BaseActivity2 {

    /**
     * rl_s is bound but gets no listener in this class, so tapping it does nothing here.
     */
    @BindView(R.id.rl_s)
    public RelativeLayout rl_s;
    @BindView(R.id.rl_w)
    public RelativeLayout rl_w;

    @Override
    public void initView() {
        super.initView();
        initTitle();

    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the exit call so it does not stay open after this
                // screen is gone.
                Utils.hiddenKeyBoard(NewsCenterActivity.this);
                Utils.exitActivityAndBackAnim(NewsCenterActivity.this, true);
            }
        });

        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("消息中心");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_center;
    }

    @Override
    public void setListener() {
        rl_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation call comes right after startActivity so the transition applies to
                // this launch.
                startActivity(PropertyMessageActivity.class);
                Utils.openNewActivityAnim(NewsCenterActivity.this,false);
            }
        });
    }
}
