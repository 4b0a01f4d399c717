/*
 * Shows one life-payment receipt. initData reads the pay_classify extra to pick water (2),
 * electricity (3) or property fee (4). It sets the matching label and icon on tv_type, then fills
 * in the order number, account, time, amount and payment channel. Water and electricity data come
 * from a serialized LifePayRecord under "order", while the property-fee branch reads separate
 * string extras.
 */
package com.xy.zs.xingye.activity.life;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.LifePayRecord;
import com.xy.zs.xingye.utils.Utils;

public class LifePayOrderDetailActivity extends BaseActivity2 {

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_money)
    TextView tv_money;

    private int type;
    /**
     * Read only by the water and electricity branches.
     */
    LifePayRecord mOrder;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_life_pay_detail;
    }

    @Override
    public void setListener() {

    }


    @Override
    public void initData() {
        super.initData();

        // With the default of 3, an Intent without pay_classify is shown as an electricity order.
        // Values other than 2, 3 or 4 leave every view as laid out.
        type = getIntent().getIntExtra("pay_classify", 3);
        mOrder = (LifePayRecord) getIntent().getSerializableExtra("order");
        switch (type) {
            case 2:
                tv_type.setText("水费");
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first; without them the icon would have zero size and
                // not appear.
                Drawable drawable1 = getResources().getDrawable(
                        R.mipmap.water_pay);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(),
                        drawable1.getMinimumHeight());
                tv_type.setCompoundDrawables(drawable1, null, null, null);
                tv_order_no.setText(mOrder.order_sn);
                // The account text is the house name, seat name, a hyphen and the room number, for
                // example "GardenB-302".
                tv_account.setText(mOrder.house_name + mOrder.seat_name + "-" + mOrder.room_num);
                tv_time.setText(mOrder.pay_time);
                tv_money.setText(mOrder.money);

                // pay_type 1 and 2 select the two channel labels; any other value keeps the
                // layout's default text.
                switch (mOrder.pay_type) {
                    case 1:
                        tv_pay_type.setText("微信");
                        break;
                    case 2:

                        tv_pay_type.setText("支付宝");
                        break;
                }
                break;
            case 3:
                tv_type.setText("电费");
                Drawable drawable2 = getResources().getDrawable(
                        R.mipmap.elec);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                        drawable2.getMinimumHeight());
                tv_type.setCompoundDrawables(drawable2, null, null, null);
                tv_order_no.setText(mOrder.order_sn);
                tv_account.setText(mOrder.house_name + mOrder.seat_name + "-" + mOrder.room_num);
                tv_time.setText(mOrder.pay_time);
                tv_money.setText(mOrder.money);
                switch (mOrder.pay_type) {
                    case 1:
                        tv_pay_type.setText("微信");
                        break;
                    case 2:

                        tv_pay_type.setText("支付宝");
                        break;
                }
                break;
            case 4:
                tv_type.setText("物业费");
                Drawable drawable3 = getResources().getDrawable(R.mipmap.property_payment);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(),
                        drawable3.getMinimumHeight());
                tv_type.setCompoundDrawables(drawable3, null, null, null);
                // Property-fee orders come from individual string extras, so the caller must
                // supply order_sn, house_name, seat_name, room_num, pay_time, money and pay_type,
                // all as strings.
                tv_order_no.setText(getIntent().getStringExtra("order_sn"));
                // These are joined without a hyphen, unlike the other branches; for example
                // "Garden", "B" and "302" give "GardenB302".
                tv_account.setText(getIntent().getStringExtra("house_name").concat(getIntent().getStringExtra("seat_name"))
                        .concat(getIntent().getStringExtra("room_num")));
                tv_time.setText(getIntent().getStringExtra("pay_time"));
                tv_money.setText(getIntent().getStringExtra("money"));
                // pay_type is a string here, so the labels are chosen by "1" and "2" instead of
                // the integers used above.
                switch (getIntent().getStringExtra("pay_type")) {
                    case "1":
                        tv_pay_type.setText("微信");
                        break;
                    case "2":

                        tv_pay_type.setText("支付宝");
                        break;
                }
                break;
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
                Utils.hiddenKeyBoard(LifePayOrderDetailActivity.this);
                Utils.exitActivityAndBackAnim(LifePayOrderDetailActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("缴费详情");

    }
}
