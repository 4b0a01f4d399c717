/*
 * Pays a water, electricity or property bill. initView reads the bill details from the launch
 * intent, and pay_classify picks the server endpoint, label and icon. The user chooses WeChat or
 * Alipay with two rows, and the pay button sends a parameter map to PrePayOrderPresenter.
 * onSuccess stores a TempPayOrder record and then hands the server's prepay data to the chosen
 * SDK. Alipay's result comes back on a worker thread through mHandler; on success
 * PayStatusPresenter confirms it, and onPayStatusSuccess opens PayResultActivity and finishes the
 * temp activities.
 */
package com.xy.zs.xingye.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.jpush.JEventUtils;
import com.xy.zs.xingye.activity.park.PayResultActivity;
import com.xy.zs.xingye.activity.park.api.PayResult;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.TempPayOrder;
import com.xy.zs.xingye.manager.TempDataManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.PayStatusPresenter;
import com.xy.zs.xingye.persenter.PrePayOrderPresenter;
import com.xy.zs.xingye.utils.GsonUtil;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.PayStatusView;
import com.xy.zs.xingye.view.PrePayOrderView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水电物业 支付通用
 */
public class PayActivity extends BaseActivity2 implements PrePayOrderView,PayStatusView {

    /**
     * Set only for pay_classify 2, 3 or 4. For any other value it stays null, and the pay button's
     * switch does nothing either.
     */
    private String pay_url;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.rl_wei)
    RelativeLayout rl_wei;
    @BindView(R.id.rl_zhi)
    RelativeLayout rl_zhi;
    @BindView(R.id.iv_wei)
    ImageView iv_wei;
    @BindView(R.id.iv_zhi)
    ImageView iv_zhi;
    @BindView(R.id.bt_pay)
    Button bt_pay;
    private int account_id;
    private String money;
    private int bill_type;
    private int pay_classify;
    private String bill_name = "";
    /**
     * These defaults are replaced in initView by getStringExtra, so a missing extra leaves them
     * null, not empty.
     */
    private String bill_code = "";

    private int pay_type;                           //1 微信支付     2 支付宝
    private String invoice_id = "";
    private String year_status = "";
    private String year = "";
    private String remark = "";

    @Override
    public void initView() {
        super.initView();

        // Paired with the finishTempActivity call in onPayStatusSuccess.
        addTempActivity();

        // Selects WeChat before any click, so pay_type starts at 1.
        wei();

        //支付类型判断
        pay_classify = getIntent().getIntExtra("pay_classify", -1);

        money = getIntent().getStringExtra("money");
        account_id = getIntent().getIntExtra("account_id", -1);

        bill_type = getIntent().getIntExtra("bill_type", -1);
        bill_name = getIntent().getStringExtra("bill_name");
        bill_code = getIntent().getStringExtra("bill_code");
        invoice_id = getIntent().getStringExtra("invoice_id");
        year = getIntent().getStringExtra("year");
        // remark is read only when present, so it keeps its empty default otherwise; the other
        // string extras are read unconditionally.
        if (getIntent().hasExtra("remark")){
            remark = getIntent().getStringExtra("remark");
        }
        year_status = getIntent().getStringExtra("year_status");
        // The money string is parsed and shown to two decimals, e.g. "12.5" becomes "¥12.50"; the
        // unformatted string is what gets sent to the server.
        tv_money.setText("¥" + String.format("%.2f", Double.valueOf(money)));

        switch (pay_classify) {
            case 2:
                pay_url = Urls.water_pre_order;
                tv_type.setText("水费");
                Drawable drawable = getResources().getDrawable(R.mipmap.water_pay);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first, or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_type.setCompoundDrawables(drawable, null, null, null);
                break;
            case 3:
                pay_url = Urls.elec_pre_order;
                tv_type.setText("电费");
                Drawable drawable2 = getResources().getDrawable(R.mipmap.elec);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tv_type.setCompoundDrawables(drawable2, null, null, null);
                break;
            case 4:
                pay_url = Urls.property_pre_order;
                tv_type.setText("物业费");
                Drawable drawable3 = getResources().getDrawable(R.mipmap.property_payment);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tv_type.setCompoundDrawables(drawable3, null, null, null);
                break;
        }


    }

    /**
     * wei and zhi are the only writers of pay_type, and each one swaps the two check images so
     * exactly one row shows as selected.
     */
    public void wei() {
        iv_zhi.setImageResource(R.mipmap.unsel);
        iv_wei.setImageResource(R.mipmap.sel);
        pay_type = 1;
    }

    public void zhi() {
        iv_zhi.setImageResource(R.mipmap.sel);
        iv_wei.setImageResource(R.mipmap.unsel);
        pay_type = 2;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(PayActivity.this);
                Utils.exitActivityAndBackAnim(PayActivity.this, true);
            }
        });

        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("支付");
    }

    @Override
    public void setListener() {

        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count event is logged on each click as soon as the request is started,
                // before the server has answered.
                switch (pay_classify) {
                    case 2:
                        createWaterOrder();
                        JEventUtils.onCountEvent(PayActivity.this,JEventUtils.water);
                        break;
                    case 3:
                        createElecOrder();
                        JEventUtils.onCountEvent(PayActivity.this,JEventUtils.electric);
                        break;
                    case 4:
                        creatPropertyOrder();
                        JEventUtils.onCountEvent(PayActivity.this,JEventUtils.property);
                        break;
                }
            }
        });

        rl_wei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wei();
            }
        });

        rl_zhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zhi();
            }
        });

    }

    /**
     * Electricity request: bill_id is always 0 and remark is included. The invoice name and number
     * are added only when bill_type is not 0, so an absent extra (-1) also adds them, e.g.
     * bill_type 0 sends no invoice fields.
     */
    private void createElecOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserManager.getUserId());
        map.put("account_id", account_id);
        map.put("money", money);
        map.put("pay_type", pay_type);
        map.put("bill_id", 0);
        map.put("invoice_type", bill_type);
        map.put("remark",remark);
        if (bill_type != 0) {
            map.put("invoice_name", bill_name);
            map.put("invoice_num", bill_code);
        }

        new PrePayOrderPresenter(this, pay_url, map).createPrePayOrder();
    }

    /**
     * Same parameters as the electricity order except that remark is not sent.
     */
    private void createWaterOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserManager.getUserId());
        map.put("account_id", account_id);
        map.put("money", money);
        map.put("pay_type", pay_type);
        map.put("bill_id", 0);
        map.put("invoice_type", bill_type);
        if (bill_type != 0) {
            map.put("invoice_name", bill_name);
            map.put("invoice_num", bill_code);
        }

        new PrePayOrderPresenter(this, pay_url, map).createPrePayOrder();
    }

    /**
     * The property request uses different keys: invoice_id (null sent as empty), year and
     * year_status, and no bill_id or invoice fields.
     */
    private void creatPropertyOrder() {
        Map<String, Object> map = new ArrayMap<>();
        map.put("user_id", UserManager.getUserId());
        map.put("account_id", account_id);
        map.put("money", money);
        map.put("pay_type", pay_type);
        map.put("invoice_id", invoice_id == null ? "" : invoice_id);
        map.put("year", year);
        map.put("year_status", year_status);

        new PrePayOrderPresenter(this, pay_url, map).createPrePayOrder();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_common_pay;
    }

    @Override
    public void onSuccess(com.xy.zs.xingye.bean.PayResult result) {
        TempPayOrder order = new TempPayOrder();
        order.realmSet$pay_classify(pay_classify);
        order.realmSet$actualAmount(String.valueOf(money));
        order.realmSet$dealNo(result.order_sn);
        TempDataManager.insert(order);
        switch (pay_type){
            case 1:
                payWX(result);
                break;
            case 2:
                payAli(result);
                break;
        }
    }

    private void payWX(com.xy.zs.xingye.bean.PayResult result) {

        // The same app id string is used to create the API, register it and fill the request; the
        // partner, prepay id, nonce, timestamp and sign are copied from the server result.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = result.partnerid;
        request.prepayId = result.prepayid;
        // Fixed package string that WeChat's pay request expects.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.noncestr;
        request.timeStamp = result.timestamp;
        request.sign = result.sign;
        msgApi.sendReq(request);

    }

    private void payAli(com.xy.zs.xingye.bean.PayResult payResult) {
        // payV2 blocks until the user finishes in Alipay, so it runs on its own thread and posts
        // the raw result map to mHandler, which handles it on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(payResult.ali_order_info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Tag that identifies Alipay result messages in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        // Hold the trade numbers parsed from the last result; if parsing throws, they keep earlier
        // values, null on first use.
        public String trade_no;
        public String out_trade_no;

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                //noinspection unchecked
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                try {
                    JSONObject resultObject = new JSONObject(resultInfo);
                    // optString gives an empty string when the key is missing.
                    String info = resultObject.optString("alipay_trade_app_pay_response");

                    PayResult.PayResult2 payResult2 = GsonUtil.GsonToBean(info,PayResult.PayResult2.class);
                    out_trade_no = payResult2.out_trade_no;
                    trade_no = payResult2.trade_no;

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Only a successful status reaches the server confirmation, with the trade
                    // numbers parsed above; any other status only shows the SDK's memo text.
                    Map<String,Object> map = new HashMap<>();
                    map.put("out_trade_no",out_trade_no);
                    map.put("trade_no",trade_no);
                    map.put("type",2);
                    new PayStatusPresenter(PayActivity.this,map).payStatus();

                } else {
                    showToast(payResult.getMemo());
                }
            }
        }
    };

    @Override
    public void onPayStatusSuccess(String message) {

        Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
        intent.putExtra("pay_type", 2);
        intent.putExtra("status",0);
        intent.putExtra("money", money);
        startActivity(intent);
        Utils.openNewActivityAnim(this,true);
        finishTempActivity();
    }

    @Override
    public void onPayStatusError(String message) {
        // The user stays on this screen and can press pay again.
        showToast(message);
    }
}
