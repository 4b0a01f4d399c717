/*
 * Shows the outcome of a payment from Intent extras. status chooses the success or failure text,
 * pay_classify toggles a parking tip, and pay_type picks the payment method label. On success the
 * paid amount comes from TempDataManager.
 */
package com.xy.zs.xingye.activity.park;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.manager.TempDataManager;
import com.xy.zs.xingye.utils.Utils;

public class PayResultActivity extends BaseActivity2 {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_park_tip)
    TextView tv_park_tip;

    @Override
    protected int attachLayoutRes() {
        return R.layout.pay_result;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        super.initData();
        // Both extras default to -1 when missing, so an Intent without "status" is shown as a
        // failure.
        int payType = getIntent().getIntExtra("pay_type", -1);
        int status = getIntent().getIntExtra("status", -1);
        if (status == 0) {
            // Only pay_classify 1 shows tv_park_tip; any other value, including a missing extra,
            // hides it.
            if (getIntent().getIntExtra("pay_classify", -1) == 1) {
                tv_park_tip.setVisibility(View.VISIBLE);
            } else {
                tv_park_tip.setVisibility(View.GONE);
            }
            iv.setImageResource(R.mipmap.pay_success);
            tv_status.setText("支付成功");
            tv_money.setText("支付金额：¥" + TempDataManager.getMoney());

        } else {
            iv.setImageResource(R.mipmap.pay_success);
            tv_status.setText("支付失败");
            // On failure the amount line is hidden rather than filled.
            tv_money.setVisibility(View.GONE);
        }
        // Only pay_type 1 is labelled WeChat Pay; every other value, including the missing default
        // -1, is labelled Alipay.
        if (payType == 1) {
            tv_type.setText("支付方式：微信支付");
        } else {
            tv_type.setText("支付方式：支付宝支付");
        }
    }


    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(PayResultActivity.this);
                // finishTempActivity runs before this activity exits with the back animation.
                PayResultActivity.this.finishTempActivity();
                Utils.exitActivityAndBackAnim(PayResultActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("支付结果");
    }
}
