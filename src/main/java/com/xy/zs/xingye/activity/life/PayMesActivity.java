/*
 * Builds the order-confirmation screen for a utility payment: pay_classify from the launching
 * Intent picks the water (2) or electricity (3) layout, the Account extra supplies the address
 * line, and the last-used invoice is restored from SPUtils and BillManager. For water, a
 * WaterOrderPresenter request reports back through onWOSuccess, which fills in the usage and the
 * amount due; for electricity the amount arrives as an int extra. The invoice row opens
 * BillActivity, and onActivityResult stores the invoice picked there. The confirm button sends the
 * money, account, invoice fields and pay_classify on to PayActivity.
 */
package com.xy.zs.xingye.activity.life;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.PayActivity;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.bean.Bill;
import com.xy.zs.xingye.activity.life.bean.WaterPayOrder;
import com.xy.zs.xingye.activity.life.p.WaterOrderPresenter;
import com.xy.zs.xingye.activity.life.v.WaterOrderView;
import com.xy.zs.xingye.manager.BillManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;

import java.util.HashMap;
import java.util.Map;

//填写订单的界面
public class PayMesActivity extends BaseActivity2 implements WaterOrderView {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.rl_bill)
    RelativeLayout rl_bill;
    @BindView(R.id.tv_bill)
    TextView tv_bill;
    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.rl_water)
    RelativeLayout rl_water;//水费查询有
    @BindView(R.id.rl_last_time)
    RelativeLayout rl_last_time;
    @BindView(R.id.rl_no)
    RelativeLayout rl_no;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_water)
    TextView tv_water;
    @BindView(R.id.tv_last_time)
    TextView tv_last_time;
    @BindView(R.id.tv_last)
    TextView tv_last;

    /**
     * bill_code, bill_name and bill_type hold the chosen invoice; they come from the saved last
     * invoice in initView or from BillActivity's result, and an empty bill_name blocks the confirm
     * button.
     */
    private String bill_code;
    private String bill_name;
    private int bill_type;
    /**
     * Amount due as text, set from the int extra for electricity or by onWOSuccess for water;
     * while it is empty, payment is refused. For electricity with no "money" extra it becomes
     * "-1".
     */
    private String money;
    private String remark;
    private Account mAccount;

    /**
     * Last invoice type and id read from SPUtils, both defaulting to -1 so that neither invoice
     * case matches.
     */
    private int last_bill_type;
    private long last_bill_id;
    /**
     * 2 selects water and 3 electricity; -1 when the extra is absent, in which case neither switch
     * changes any visibility.
     */
    private int pay_classify;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_elec_pay_mes;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        pay_classify = getIntent().getIntExtra("pay_classify", -1);
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(PayMesActivity.this);
                Utils.exitActivityAndBackAnim(PayMesActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        switch (pay_classify) {
            case 2://水费
                rl_water.setVisibility(View.VISIBLE);
                rl_last_time.setVisibility(View.VISIBLE);
                tv_center_title.setText("水费订单");
                break;
            case 3://电费
                // The int extra is stored as text, so 120 becomes "120"; initView repeats this
                // same assignment.
                money = String.valueOf(getIntent().getIntExtra("money", -1));
                rl_water.setVisibility(View.GONE);
                rl_last_time.setVisibility(View.GONE);
                tv_center_title.setText("电费订单");
                break;
            default:
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Only water orders are fetched from the server, with the user id and the account id, and
        // the reply arrives in onWOSuccess; mAccount must already hold the account extra here,
        // because it is dereferenced.
        if (pay_classify == 2) {//水费
            Map<String, Object> params = new HashMap<>();
            params.put("user_id", UserManager.getUserId());
            params.put("account_id", mAccount.account_id);
            new WaterOrderPresenter(this, params).waterOrder();
        }
    }

    @Override
    public void initView() {
        super.initView();
        addTempActivity();
        last_bill_type = (int) SPUtils.get("last_bill_type", -1);
        last_bill_id = (long) SPUtils.get("last_bill_id", -1L);
        // Both invoice cases look up the saved invoice by id and copy its name and code, so the
        // bill_name check on confirm passes without reopening BillActivity.
        switch (last_bill_type) {
            case 1://个人
                tv_bill.setText("普通发票-个人");
                Bill bill = BillManager.getBill(last_bill_id);
                bill_name = bill.realmGet$name();
                bill_code = bill.realmGet$code();
                bill_type = last_bill_type;
                break;
            case 2://公司
                tv_bill.setText("普通发票-公司");
                Bill bill2 = BillManager.getBill(last_bill_id);
                bill_name = bill2.realmGet$name();
                bill_code = bill2.realmGet$code();
                bill_type = last_bill_type;
                break;
            default:
                break;
        }

        // Repeats the visibility setup from initTitle; for electricity it also reveals ll_content,
        // which for water stays under onWOSuccess's control.
        switch (pay_classify) {
            case 2://水费
                rl_water.setVisibility(View.VISIBLE);
                rl_last_time.setVisibility(View.VISIBLE);
                break;
            case 3://电费
                money = String.valueOf(getIntent().getIntExtra("money", -1));
                ll_content.setVisibility(View.VISIBLE);
                rl_water.setVisibility(View.GONE);
                rl_last_time.setVisibility(View.GONE);
                break;
            default:
        }

        // The account extra must be present, since its fields are read just below and again on
        // confirm.
        mAccount = (Account) getIntent().getSerializableExtra("account");

        if (getIntent().hasExtra("remark")) {
            remark = getIntent().getStringExtra("remark");
        }
        // When there is no amount yet, as for water before the order reply, only the currency sign
        // is shown.
        tv_money.setText("¥" + (money == null ? "" : money));
        // The address line is the house name, then the seat name, then "-" and the room number:
        // house A, seat 3 and room 101 give "A3-101".
        tv_account.setText(mAccount.house_name + mAccount.seat_name + "-" + mAccount.room_num);
    }

    @Override
    public void setListener() {
        rl_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PayMesActivity.this, BillActivity.class);
                // onActivityResult never checks request code 0; only the result code decides.
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(PayMesActivity.this, false);
            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invoice is checked before the amount, so a missing invoice is the first
                // thing reported.
                if (TextUtils.isEmpty(bill_name)) {
                    showToast("请填写发票信息");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    showToast("暂无待缴费用");
                    return;
                }
                Intent intent = new Intent(PayMesActivity.this, PayActivity.class);
                intent.putExtra("money", money);
                // The remark is forwarded only when it is non-empty.
                if (!TextUtils.isEmpty(remark)) {
                    intent.putExtra("remark", remark);
                }
                intent.putExtra("account_id", mAccount.account_id);
                intent.putExtra("bill_type", bill_type);
                intent.putExtra("bill_name", bill_name);
                intent.putExtra("bill_code", bill_code);
                intent.putExtra("pay_classify", pay_classify);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onWOSuccess(WaterPayOrder waterPayOrder) {
        // order_status 1 shows the bill and makes it payable by setting money. 2 shows the last
        // payment's time and amount in the no-bill panel. 3 shows the no-bill panel without that
        // line. Any other value changes nothing.
        switch (waterPayOrder.order_status) {
            case 1:
                ll_content.setVisibility(View.VISIBLE);
                rl_no.setVisibility(View.GONE);
                tv_water.setText(waterPayOrder.dosage + "吨");
                tv_last_time.setText(waterPayOrder.old_time);
                money = waterPayOrder.money;
                tv_money.setText("¥" + waterPayOrder.money);
                break;
            case 2:
                tv_last.setText("最近缴费：" + waterPayOrder.old_time + " | 缴费金额：" + waterPayOrder.old_money + "元");
                rl_no.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                break;
            case 3:
                tv_last.setVisibility(View.GONE);
                rl_no.setVisibility(View.VISIBLE);
                ll_content.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-null result with result code 1 is used. The invoice fields are overwritten
        // even when type is missing (-1) or outside 1 and 2, and in that case the label keeps its
        // old text.
        if (data != null) {
            if (resultCode == 1) {
                bill_type = data.getIntExtra("type", -1);
                bill_name = data.getStringExtra("name");
                bill_code = data.getStringExtra("code");
                switch (bill_type) {
                    case 1://个人
                        tv_bill.setText("普通发票-个人");
                        break;
                    case 2://公司
                        tv_bill.setText("普通发票-公司");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
