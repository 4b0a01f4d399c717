/*
 * Shows a prompt asking whether to set up invoice details now. Either accept choice opens
 * InvoiceActivity; the other choice just closes. Every path ends with finish, so this screen never
 * stays behind InvoiceActivity, and the cancel and back paths close without a transition
 * animation.
 */
package com.xy.zs.xingye.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.park.InvoiceActivity;

public class PropertyWindowActivity extends BaseActivity2 {
    @BindView(R.id.tv_determine)
    TextView mTvDetermine;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.rl_set_here)
    RelativeLayout mRlSetHere;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_property_window;
    }

    @Override
    public void setListener() {

    }


    /**
     * super.onBackPressed already finishes the activity. overridePendingTransition(0, 0) after
     * finish turns off the closing animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.tv_determine, R.id.tv_cancel, R.id.rl_set_here})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_determine://立即前往开票
                // tv_determine and rl_set_here do the same thing: they open InvoiceActivity and
                // close this prompt with the default transition.
                startActivity(InvoiceActivity.class);
                finish();
                break;
            case R.id.tv_cancel://稍后再说
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.rl_set_here://就地设置
                startActivity(InvoiceActivity.class);
                finish();
                break;
        }
    }
}
