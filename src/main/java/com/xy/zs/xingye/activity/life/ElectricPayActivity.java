/*
 * Shows an electricity payment screen for one account passed in the launching intent. It displays
 * the account's address, asks a presenter for the remaining power and for a list of top-up
 * amounts, and lets the user pick an amount and type a remark. The presenter answers through
 * onGetRestElectricBean and onGetPriceList. The chosen amount lives in selMoney and is copied to
 * the preference key last_money whenever it changes. The confirm button packs the amount, the
 * account and any remark into an intent for PayMesActivity.
 */
package com.xy.zs.xingye.activity.life;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.bean.Money;
import com.xy.zs.xingye.activity.life.p.ElectricPayPresenter;
import com.xy.zs.xingye.activity.life.v.IElectricPayView;
import com.xy.zs.xingye.adapter.MoneyListAdapter;
import com.xy.zs.xingye.bean.RestElectricBean;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ElectricPayActivity extends BaseActivity2 implements IElectricPayView , View.OnClickListener, OnRecyclerViewItemClickListener{


    @BindView(R.id.recycler)
    public RecyclerView mRecycler;
    @BindView(R.id.bt_sure)
    public Button bt_sure;
    @BindView(R.id.tv_input_type)
    public TextView tv_input_type;
    @BindView(R.id.tv_query)
    public TextView tv_query;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    //电费支付账号
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    //剩余电量
    @BindView(R.id.tv_residual_electricity)
    TextView mTvResidualElectricity;
    //上次查询时间
    @BindView(R.id.tv_last_lookup_time)
    TextView mTvLastLookupTime;
    @BindView(R.id.tv_remind)
    TextView mTvRemind;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Backing list shared with mAdapter; it stays empty until a price list arrives and is only
     * ever appended to.
     */
    private ArrayList<Money>mList;
    private MoneyListAdapter mAdapter;
    /**
     * Currently chosen amount, with -1 meaning none. initView seeds it from last_money, then the
     * first price of a loaded list replaces it, and each item tap replaces it again.
     */
    private int selMoney = -1;

    /**
     * Read in initTitle; initData reads the same extra into a local, so both hold what the intent
     * carried.
     */
    private Account mAccount;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_elec_pay;
    }


    @Override
    public void initData() {
        super.initData();
        // These placeholders stay until a status-200 remaining-power response replaces them.
        mTvResidualElectricity.setText("--");
        mTvLastLookupTime.setText("--");
        Account account = (Account) getIntent().getSerializableExtra("account");
        // Without an account nothing can be queried, so the screen closes; the return keeps a
        // presenter from being built for a null account.
        if (account == null){
            finish();
            showToast("参数错误");
            return;
        }
        ElectricPayPresenter presenter = new ElectricPayPresenter(this);
        // Building, seat and room are joined with no separator, e.g. A, 3 and 101 give A3101; only
        // an empty building name falls back to --.
        mTvPaymentAccount.setText(TextUtils.isEmpty(account.house_name)?"--":
                account.house_name.concat(account.seat_name).concat(account.room_num));
        // For one fixed building name, the reminder is hidden and the remark text is replaced with
        // a note about delayed card recharge.
        if (!TextUtils.isEmpty(account.house_name)&&account.house_name.equals("正商汇都中心")){
            mTvRemind.setVisibility(View.GONE);
            mTvRemarks.setText("电费支付完成后，将会在30分钟内（此为大约时间）自动完成电卡充值，请您耐心等待");
        }
        // The panel is hidden only in onGetPriceList, so it stays up until the price list arrives.
        showLoadingPanel(false);
        presenter.getRestElectric(account);
        presenter.getElectricTag(account);
    }

    @Override
    public void initView() {
        super.initView();
        addTempActivity();
        // SPUtils.get returns an Object here, which is cast to int; -1 is the default when no
        // amount was stored.
        selMoney = (int) SPUtils.get("last_money",-1);
        mList = new ArrayList<>();
        // Three amount tiles per row.
        mRecycler.setLayoutManager(new GridLayoutManager(this,3));
        mAdapter = new MoneyListAdapter(this,mList);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mAccount = (Account) getIntent().getSerializableExtra("account");
        // The title views may be absent from the layout, so each one is null-checked.
        if (iv_back != null){
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard left open by the remark field before the exit animation
                    // runs.
                    Utils.hiddenKeyBoard(ElectricPayActivity.this);
                    Utils.exitActivityAndBackAnim(ElectricPayActivity.this,true);
                }
            });
        }
        if (tv_center_title != null){
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("电费缴纳");
        }
    }

    @Override
    public void setListener() {
        // Relies on initView having created mAdapter first.
        mAdapter.setOnItemClickListener(this);
        bt_sure.setOnClickListener(this);
    }

    @Override
    public void onGetPriceList(List<Money> list) {
        hideLoadingPanel();
        // A null or empty list leaves both the grid and selMoney unchanged.
        if (list != null && list.size()>0){
            mList.addAll(list);
            // The selection resets to the first price, overriding any amount restored from
            // last_money, and the new value is saved back.
            selMoney = mList.get(0).money;
            SPUtils.put("last_money",selMoney);
            mAdapter.updateItems(mList);
        }
    }

    @Override
    public void onGetRestElectricBean(RestElectricBean bean) {
        // Only status 200 updates the labels; any other status leaves the -- placeholders in
        // place.
        if (bean.getStatus() == 200){
            // The remaining power gets a 度 unit suffix, e.g. 12.5 becomes 12.5度.
            mTvResidualElectricity.setText(TextUtils.isEmpty(bean.getCode().getRemain_power())?
                    "--":bean.getCode().getRemain_power().concat("度")
            );
            mTvLastLookupTime.setText(!TextUtils.isEmpty(bean.getCode().getRead_time())?
                    bean.getCode().getRead_time() : "--");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Stores the tapped amount both in memory and in last_money, then rebinds the grid so the
        // adapter can redraw.
        selMoney = mList.get(position).money;
        SPUtils.put("last_money",mList.get(position).money);
        mAdapter.updateItems(mList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_sure:confirmPayElectric();break;
        }
    }

    /**
     * 确认金额
     */
    private void confirmPayElectric() {
        // A blank or whitespace-only remark is dropped, so no remark extra is sent.
        String remark = et_remark.getText().toString().trim();
        Intent intent = new Intent(this,PayMesActivity.class);
        intent.putExtra("pay_classify",3);
        // selMoney can still be -1 here if no price list or tap has set it and nothing was stored
        // before.
        intent.putExtra("money",selMoney);
        intent.putExtra("account",mAccount);
        if (!TextUtils.isEmpty(remark)) {
            intent.putExtra("remark", remark);
        }
        startActivity(intent);
        Utils.openNewActivityAnim(this, false);
    }
}
