/*
 * Shows the details of one parking record. initData reads an order id from the launching Intent
 * and hands it to a ParkDetailPresenter created with this activity as its view. The record comes
 * back through ParkDetailSuccess, which fills the bound TextViews. initTitle sets up the back
 * arrow and the page title.
 */
package com.xy.zs.xingye.activity.park;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.ParkRecord;
import com.xy.zs.xingye.persenter.ParkDetailPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.ParkDetailView;

public class ParkRecordDetailActivity extends BaseActivity2 implements ParkDetailView {

    @BindView(R.id.tv_money)
    TextView tv_monty;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.tv_beginTime)
    TextView tv_beginTime;
    @BindView(R.id.tv_chargeableTime)
    TextView tv_chargeableTime;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_park_record_detail;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData() {
        super.initData();
        String orderId = getIntent().getStringExtra("order_id");
        // An absent or empty order_id means no request is made and the views keep their layout
        // text; a non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (orderId != null&&!orderId.equals("")) {
            ParkDetailPresenter parkDetailPresenter = new ParkDetailPresenter(this, Integer.valueOf(orderId));
            parkDetailPresenter.getParkRecord();
        }
    }

    @Override
    public void ParkDetailSuccess(ParkRecord parkRecord) {
        // Each line puts a Chinese label before the record value, e.g. a fee of 12 shows as 12
        // followed by 元 (yuan); a null value is concatenated as the text "null".
        tv_monty.setText(parkRecord.parking_fee + "元");
        tv_park_name.setText("停车场：" + parkRecord.parking_name);
        tv_car_num.setText("车牌号：" + parkRecord.car_no);
        tv_beginTime.setText("进场时间：" + parkRecord.begin_time);
        tv_chargeableTime.setText("停车时长：" + parkRecord.timelength);
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard before leaving, then closes with the back animation.
                Utils.hiddenKeyBoard(ParkRecordDetailActivity.this);
                Utils.exitActivityAndBackAnim(ParkRecordDetailActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("停车记录详情");
    }
}
