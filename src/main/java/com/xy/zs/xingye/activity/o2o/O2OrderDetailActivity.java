/*
 * Shows one O2Order handed over by the list screen and offers a call option from the title bar.
 * initData reads the Serializable "order" extra and fills the text views, which
 * O2OrderDetailActivity_ViewBinding assigns. initTitle wires the back arrow and a right-hand icon.
 * That icon opens a confirm dialog whose confirm button dials the service number.
 */
package com.xy.zs.xingye.activity.o2o;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.O2Order;
import com.xy.zs.xingye.utils.PhoneUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;

public class O2OrderDetailActivity extends BaseActivity2 {

    @Override
    public void initData() {
        super.initData();
        // The key must match the one O2OrderListActivity uses; without that extra the cast gives
        // null and the next line throws a NullPointerException.
        O2Order order = (O2Order) getIntent().getSerializableExtra("order");
        tv_name.setText(order.type_name);
        tv_time.setText(order.add_time);
        tv_person.setText(order.person_name);
        // The same number string appears in the dialog text and in the dial call below, so a
        // change has to be made in all three places.
        tv_servicetell.setText("400-0000-000");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_o2o_order_detail;
    }

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_person)
    TextView tv_person;
    @BindView(R.id.tv_servicetell)
    TextView tv_servicetell;
    @BindView(R.id.rl_s)
    RelativeLayout rl_s;

    @Override
    public void initTitle() {
        // Each title view is null-checked, so a layout lacking one of them just skips that part of
        // the title.
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hiddenKeyBoard(O2OrderDetailActivity.this);
                    Utils.exitActivityAndBackAnim(O2OrderDetailActivity.this, true);
                }
            });
        }

        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("预约详情");
        }

        if (iv_right_title != null) {
            iv_right_title.setVisibility(View.VISIBLE);
            iv_right_title.setImageResource(R.mipmap.ser_head);
            iv_right_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on every tap, and the call happens only through its
                    // confirm listener, never just by opening it.
                    AppleDialog dialog = new AppleDialog(O2OrderDetailActivity.this, R.style.Dialog,
                            "客服电话\n400-0000-000");
                    dialog.show();
                    dialog.setSure("呼叫");
                    dialog.setmListener(new AppleDialog.SureListener() {
                        @Override
                        public void onSure() {
                            PhoneUtils.callPhone(O2OrderDetailActivity.this, "400-0000-000");
                        }
                    });
                }
            });

        }
    }

    @Override
    public void setListener() {

    }
}
