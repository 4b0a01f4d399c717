/*
 * Shows the life-payment hub: on setup it registers with EventBus and asks an AccountListPresenter
 * for the user's accounts. The onAccountSuccess callback then shows either an add-account prompt
 * or a card for one selected account. That account lives in mAccount, which the water, electricity
 * and property-fee click handlers read at click time and pass on as the "account" extra. mAccount
 * is picked using a stored last_account_no preference and can be replaced by the account-list
 * screen's result. The whole list reloads whenever a LifePayEvent arrives, and the EventBus
 * registration made in initData is undone in onDestroy.
 */
package com.xy.zs.xingye.activity.life;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.PropertyPaymentActivity;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.p.AccountListPresenter;
import com.xy.zs.xingye.activity.life.v.AccountListView;
import com.xy.zs.xingye.eventbus.LifePayEvent;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifePayActivity extends BaseActivity2 implements AccountListView {
    @BindView(R.id.rl_add_account)
    RelativeLayout rl_add_account;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.rl_water)
    RelativeLayout rl_water;
    @BindView(R.id.rl_elec)
    RelativeLayout rl_elec;
    @BindView(R.id.rl_account)
    RelativeLayout rl_account;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.rl_property_fee)
    RelativeLayout mRlPropertyFee;

    /**
     * Created lazily by whichever of initData or onChangeLifeEvent runs first, then reused for
     * every reload.
     */
    private AccountListPresenter alp;
    /**
     * Account shown on the card; null until a load returns at least one entry or the list screen
     * returns a chosen account.
     */
    private Account mAccount;
    /**
     * Recomputed on every load; true only for a non-null, non-empty list.
     */
    private boolean hasAccount;

    @Override
    public void setListener() {
        rl_add_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddLifePayAccountActivity.class);
                Utils.openNewActivityAnim(LifePayActivity.this, false);
            }
        });
        // Opened for a result so onActivityResult can swap the displayed account; the request code
        // 0 is not checked when the result comes back.
        rl_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifePayActivity.this, LifePayAccountListActivity.class);
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(LifePayActivity.this, false);
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(LifePayActivity.this);
                Utils.exitActivityAndBackAnim(LifePayActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("生活缴费");
        tv_end_title.setVisibility(View.VISIBLE);
        tv_end_title.setText("缴费记录");
        tv_end_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(LifePayOrderListActivity.class);

                Utils.openNewActivityAnim(LifePayActivity.this, false);
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_pay_life;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        super.initData();
        addTempActivity();
        // Must stay paired with the unregister in onDestroy; EventBus throws if the same instance
        // registers twice.
        EventBus.getDefault().register(this);

        if (alp == null) {
            alp = new AccountListPresenter(LifePayActivity.this, UserManager.getUserId());
        }
        // The list arrives later through onAccountSuccess; until then this class has set no click
        // handlers on the water, electricity and fee rows.
        alp.accountList();

    }


    @Override
    public void onAccountSuccess(List<Account> data) {
        // A null list and an empty list both count as having no account.
        if (null != data && data.size() > 0) {
            hasAccount = true;
        } else {
            hasAccount = false;
        }

        if (hasAccount) {
            hasAccount(data);
        } else {
            hasnotAccount();
        }

    }

    /**
     * Each service row gets a handler that only shows the add-account-first toast, replacing any
     * handler left from an earlier load that had accounts.
     */
    private void hasnotAccount() {
        rl_account.setVisibility(View.GONE);
        rl_add_account.setVisibility(View.VISIBLE);
        rl_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("请先添加账户");
            }
        });

        rl_elec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("请先添加账户");
            }
        });
        mRlPropertyFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("请先添加账户");
            }
        });
    }

    private void hasAccount(final List<Account> data) {
        // -1 is the default and means no account id has been remembered yet.
        int last_account_no = (Integer) SPUtils.get("last_account_no", -1);
        LogUtil.d("物业缴费界面", "last_account_no：" + last_account_no);
        if (last_account_no != -1) {
            // Each non-matching entry resets mAccount to the first account and a match breaks out,
            // so the result is the matching account if one exists, else data.get(0). For example,
            // ids [5, 8, 9] with stored 8 select the account with id 8. When nothing matches, the
            // stored id is not rewritten.
            for (int i = 0; i < data.size(); i++) {
                LogUtil.d("物业缴费界面", "data." + i + ":" + data.get(i).account_id);
                if (last_account_no == data.get(i).account_id) {
                    mAccount = data.get(i);
                    break;
                } else {
                    mAccount = data.get(0);
                }
            }
        } else {
            // On the first load with no remembered id, the first account's id is stored so later
            // loads pick it again.
            SPUtils.put("last_account_no", Integer.valueOf(data.get(0).account_id));
            mAccount = data.get(0);
        }
        // For example, house_name "Garden", seat_name "B" and room_num "302" show "GardenB-302".
        // The code line below joins house_id, seat_id and room_num with no separator.
        tv_address.setText(mAccount.house_name + mAccount.seat_name + "-" + mAccount.room_num);
        tv_code.setText("账户编码：" + mAccount.house_id + mAccount.seat_id + mAccount.room_num);
        rl_account.setVisibility(View.VISIBLE);
        rl_add_account.setVisibility(View.GONE);
        // These listeners read mAccount when clicked, not when set, so an account swapped in by
        // onActivityResult is the one passed on.
        rl_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifePayActivity.this, PayMesActivity.class);
                intent.putExtra("account", mAccount);
                // 2 is the water classification, the same value LifePayOrderDetailActivity treats
                // as water.
                intent.putExtra("pay_classify", 2);
                startActivity(intent);
            }
        });
        rl_elec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Electricity top-up is allowed only when is_open is 1; any other value shows the
                // unpaid-property-fee toast instead.
                if (mAccount.is_open == 1) {
                    Intent intent = new Intent(LifePayActivity.this, ElectricPayActivity.class);
                    intent.putExtra("account", mAccount);
                    startActivity(intent);
                } else {
                    showToast("您的物业费没有缴纳，暂时不能充电费！");
                }
            }
        });
        mRlPropertyFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LifePayActivity.this, PropertyPaymentActivity.class);
                intent.putExtra("account", mAccount);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a returned Intent with result code 0 updates the card. 0 equals
        // Activity.RESULT_CANCELED, so the list screen has to finish with that code and an Intent
        // holding an "account" extra. Only the two text views change here; the last_account_no
        // preference is left as it was.
        if (data != null) {
            switch (resultCode) {
                case 0:
                    mAccount = (Account) data.getSerializableExtra("account");
                    tv_address.setText(mAccount.house_name + mAccount.seat_name + "-" + mAccount.room_num);
                    tv_code.setText("账户编码：" + mAccount.house_id + mAccount.seat_id + mAccount.room_num);
                    break;
            }

        }
    }

    /**
     * Delivered on the main thread, so the reload's view updates happen there. It creates the
     * presenter only if initData has not already done so.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLifeEvent(LifePayEvent event) {
        if (alp == null) {
            alp = new AccountListPresenter(LifePayActivity.this, UserManager.getUserId());
        }
        alp.accountList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops LifePayEvent delivery to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
