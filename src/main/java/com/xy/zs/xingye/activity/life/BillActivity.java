/*
 * Collects invoice details: the user picks a personal or company invoice, types a name and code or
 * picks a saved entry from a dropdown, and confirms. cur_bill_type (0 none, 1 personal, 2 company)
 * and cur_bill_id (-1 for no saved entry) hold the selection; initView restores both from
 * preferences and personBill or comBill fill the fields to match. Saved entries are read and
 * stored through BillManager, and on confirm the type and id are written back to preferences and
 * returned to the caller with result code 1. setListener registers a listener on mAdapter, which
 * initView creates.
 */
package com.xy.zs.xingye.activity.life;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.Bill;
import com.xy.zs.xingye.adapter.BillListAdapter;
import com.xy.zs.xingye.manager.BillManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.BillTipDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票相关
 */
public class BillActivity extends BaseActivity2 {

    @BindView(R.id.rv_name)
    RecyclerView rv_name;
    @BindView(R.id.rl_person)
    RelativeLayout rl_person;//个人
    @BindView(R.id.rl_normal)
    RelativeLayout rl_normal;//不需要发票
    @BindView(R.id.rl_com)
    RelativeLayout rl_com;//单位
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_code)
    EditText et_code;


    @BindView(R.id.iv_com)
    ImageView iv_com;//单位选择
    @BindView(R.id.iv_person)
    ImageView iv_person;//个人选择
    @BindView(R.id.iv_tip)
    ImageView iv_tip;//小提示
    @BindView(R.id.bt_sure)
    Button bt_sure;
    @BindView(R.id.sv)
    ScrollView sv;

    @BindView(R.id.ll)
    LinearLayout ll;

    public int cur_bill_type = 0;//0 - 不需要发票 1 - 个人 2 - 公司
    /**
     * -1 means no stored bill is selected, which makes personBill and comBill clear the fields
     * instead of loading a bill.
     */
    public long cur_bill_id = -1;
    public long last_bill_id;
    public int last_bill_type;
    private List<Bill> mList;
    private BillListAdapter mAdapter;

    @Override
    public void initTitle() {
        super.initTitle();
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hiddenKeyBoard(BillActivity.this);
                    Utils.exitActivityAndBackAnim(BillActivity.this, true);
                }
            });
        }
        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("发票信息");
        }
    }

    @Override
    public void setListener() {
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                Intent intent = new Intent();
                // The type is put before the switch; for a new bill cur_bill_type is reassigned
                // from that bill's own type, which is the same value, so the extra stays correct.
                intent.putExtra("type", cur_bill_type);

                switch (cur_bill_type) {
                    case 0:
                        cur_bill_id = -1;
                        cur_bill_type = 0;
                        break;
                    case 1:
                    case 2:
                        // Both name and code are required for personal and company invoices;
                        // returning here leaves the screen open with no result set.
                        if (name.equals("") || code.equals("")) {
                            showToast("请完善发票信息");
                            return;
                        } else {
                            // A stored bill with the same name and code is reused, not inserted
                            // again; either way cur_bill_id names it.
                            Bill bill = BillManager.getBill(name, code);
                            if (bill == null) {
                                bill = new Bill();
                                bill.realmSet$name(name);
                                bill.realmSet$code(code);
                                // The current time in milliseconds becomes the new bill's id, so
                                // it differs from ids of bills created in earlier milliseconds.
                                bill.realmSet$id(System.currentTimeMillis());
                                bill.realmSet$type(cur_bill_type);
                                BillManager.insertBill(bill);
                                cur_bill_type = bill.realmGet$type();
                            }
                            cur_bill_id = bill.realmGet$id();
                            intent.putExtra("name", name);
                            intent.putExtra("code", code);

                        }
                        break;
                }

                // These are the keys initView reads back, so the next visit starts on this type
                // and bill.
                SPUtils.put("last_bill_type", cur_bill_type);
                SPUtils.put("last_bill_id", cur_bill_id);
                // Result code 1 always carries "type"; "name" and "code" are added only on the
                // personal and company paths.
                setResult(1, intent);

                Utils.exitActivityAndBackAnim(BillActivity.this, true);
            }
        });
        et_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the name field shows the dropdown of saved bills of the current type;
                // bringToFront draws it above the sibling views.
                rv_name.setVisibility(View.VISIBLE);
                rv_name.bringToFront();
                mList = BillManager.getBills(cur_bill_type);
                mAdapter.updateItems(mList);
            }
        });
        mAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                rv_name.setVisibility(View.GONE);
                // mList is the list loaded when the dropdown was opened, so position indexes the
                // same items the adapter shows; the code comes from the stored bill looked up by
                // this id.
                cur_bill_id = mList.get(position).realmGet$id();
                et_name.setText(mList.get(position).realmGet$name());
                Bill bill = BillManager.getBill(cur_bill_id);
                et_code.setText(bill.realmGet$code());
                et_name.setSelection(et_name.getText().length());
                et_code.setSelection(et_code.getText().length());
            }
        });
        rl_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the id makes comBill empty the fields rather than load the previously
                // selected bill, which may be of the other type.
                cur_bill_id = -1;
                comBill();
            }
        });

        rl_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cur_bill_id = -1;
                personBill();
            }
        });
        // A tap on this container hides the dropdown.
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_name.setVisibility(View.GONE);
            }
        });
        iv_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillTipDialog dialog = new BillTipDialog(BillActivity.this, R.style.Dialog);
                dialog.show();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_bill;
    }

    @Override
    public void initView() {
        super.initView();
        // Both values are read from the "sp_data" preferences with -1 as the default, so
        // cur_bill_id starts as the last confirmed bill or -1 if none was saved.
        last_bill_id = XingYeApplication.getContext().getSharedPreferences("sp_data", Context.MODE_PRIVATE).
                getLong("last_bill_id", -1);
        cur_bill_id = XingYeApplication.getContext().getSharedPreferences("sp_data", Context.MODE_PRIVATE).
                getLong("last_bill_id", -1);
        last_bill_type = (Integer) SPUtils.get("last_bill_type", -1);
        cur_bill_type = (Integer) SPUtils.get("last_bill_type", -1);
        // For example, a saved type of 2 selects the company view; 1, 0 or -1 (nothing saved)
        // select the personal view. With a restored id, the chosen method loads that bill's name
        // and code.
        switch (cur_bill_type) {
            case 1:
                personBill();
                break;
            case 2:
                comBill();
                break;
            case 0:
            default:
                personBill();//默认选择个人发票
                break;
        }
        // The adapter starts empty and is refilled each time the name field is tapped.
        mList = new ArrayList<>();
        rv_name.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillListAdapter(this, mList);
        rv_name.setAdapter(mAdapter);
    }

    /**
     * Marks personal as selected and hides the tip icon; with no selected bill it clears both
     * fields and shows personal hints, otherwise it loads the stored bill and moves both cursors
     * to the end of their text.
     */
    public void personBill() {
        iv_tip.setVisibility(View.GONE);
        cur_bill_type = 1;
        iv_com.setImageResource(R.mipmap.unsel);
        iv_person.setImageResource(R.mipmap.sel);
        if (cur_bill_id == -1) {
            et_code.setText("");
            et_name.setText("");
            et_name.setHint("请在此输入个人姓名");
            et_code.setHint("请在此输入手机号码");
        } else {
            Bill bill = BillManager.getBill(cur_bill_id);
            et_name.setText(bill.realmGet$name());
            et_code.setText(bill.realmGet$code());
            et_name.setSelection(et_name.getText().length());
            et_code.setSelection(et_code.getText().length());
        }

    }

    /**
     * Like personBill but for a company invoice; it also shows the tip icon, which opens
     * BillTipDialog.
     */
    public void comBill() {
        iv_tip.setVisibility(View.VISIBLE);
        cur_bill_type = 2;
        iv_com.setImageResource(R.mipmap.sel);
        iv_person.setImageResource(R.mipmap.unsel);
        if (cur_bill_id == -1) {
            et_code.setText("");
            et_name.setText("");
            et_name.setHint("请在此输入公司全称");
            et_code.setHint("请在此输入纳税人识别号");
        } else {
            Bill bill = BillManager.getBill(cur_bill_id);
            et_name.setText(bill.realmGet$name());
            et_code.setText(bill.realmGet$code());
            et_name.setSelection(et_name.getText().length());
            et_code.setSelection(et_code.getText().length());
        }

    }


}
