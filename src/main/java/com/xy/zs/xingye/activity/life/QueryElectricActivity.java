/*
 * Shows the remaining electricity and its reading time for one account: initData takes the Account
 * extra and sends its id to a QueryWaterPresenter, and the reply arrives in onQuerySuccess, which
 * fills the two text fields.
 */
package com.xy.zs.xingye.activity.life;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.bean.QueryWater;
import com.xy.zs.xingye.activity.life.p.QueryWaterPresenter;
import com.xy.zs.xingye.activity.life.v.QueryElecView;
import com.xy.zs.xingye.utils.Utils;

//电量查询界面
public class QueryElectricActivity extends BaseActivity2 implements QueryElecView {
    @BindView(R.id.et_elec)
    EditText et_elec;
    @BindView(R.id.et_time)
    EditText et_time;

    private Account mAccount;

    @Override
    protected int attachLayoutRes() {
        return R.layout.query_elec_activity;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(QueryElectricActivity.this);
                Utils.exitActivityAndBackAnim(QueryElectricActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("电量查询");
    }

    @Override
    public void initData() {
        super.initData();
        // The account extra must be present, since its account_id is read straight away.
        mAccount = (Account) getIntent().getSerializableExtra("account");
        new QueryWaterPresenter(this, mAccount.account_id).queryWater();
    }

    @Override
    public void setListener() {
    }

    @Override
    public void onQuerySuccess(QueryWater queryWater) {
        // The remaining power gets the unit suffix 度, so 35 shows as "35度"; the read time is shown
        // as given.
        et_elec.setText(queryWater.remain_power+"度");
        et_time.setText(queryWater.read_time);
    }
}
