/*
 * Shows one parking session's fee and times, lets the user pick WeChat Pay or Alipay, and drives
 * the payment through a chain of presenter callbacks. The pay button asks PrePayOrderPresenter for
 * a pre-order, and its reply arrives in onSuccess, which saves a TempPayOrder through
 * TempDataManager and then launches the chosen payment SDK. An Alipay result is posted back to
 * mHandler, and a "9000" status starts PayStatusPresenter. Its success reads the saved order back
 * and hands it to CarTempPayP, whose success opens PayResultActivity. The static instance lets
 * other code close this screen through finishSelf.
 */
package com.xy.zs.xingye.activity.park;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.xy.zs.xingye.activity.park.api.CarTempPayP;
import com.xy.zs.xingye.activity.park.api.CarTempPayView;
import com.xy.zs.xingye.activity.park.api.PayResult;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.Park;
import com.xy.zs.xingye.bean.TempCarMsg;
import com.xy.zs.xingye.bean.TempPayOrder;
import com.xy.zs.xingye.manager.ParkManager;
import com.xy.zs.xingye.manager.TempDataManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.PayStatusPresenter;
import com.xy.zs.xingye.persenter.PrePayOrderPresenter;
import com.xy.zs.xingye.utils.DateUtil;
import com.xy.zs.xingye.utils.GsonUtil;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.PayStatusView;
import com.xy.zs.xingye.view.PrePayOrderView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TempCarMesAactivity extends BaseActivity2 implements PrePayOrderView, CarTempPayView, PayStatusView {

    /**
     * Tags messages sent from the Alipay worker thread so mHandler can recognise them; only this
     * value is handled, and any other what is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_st)
    TextView tv_st;
    @BindView(R.id.tv_et)
    TextView tv_et;
    @BindView(R.id.tv_park)
    TextView tv_park;
    @BindView(R.id.tv_carnum)
    TextView tv_carnum;
    @BindView(R.id.tv_parknum)
    TextView tv_parknum;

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

    private TempCarMsg mCarMsg;
    /**
     * Set only by wei() and zhi(), and onCreate calls wei(), so a fresh screen starts on 1; the
     * value goes into both the pre-order request and the switch in pay().
     */
    private int pay_type;//1 微信。2，支付宝

    private String payDemo = "app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%E5%85%B4%E4%B8%9A%E7%89%A9%E8%81%94-%E5%81%9C%E8%BD%A6%E7%BC%B4%E8%B4%B9%2C%22subject%22%3A+%E5%85%B4%E4%B8%9A%E7%89%A9%E8%81%94-%E5%81%9C%E8%BD%A6%E7%BC%B4%E8%B4%B9%2C%22out_trade_no%22%3A+201712251023103776%2C%22timeout_express%22%3A+%2230m%22%2C%22total_amount%22%3A+0.01%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=http%3A%2F%2F203.0.113.10%2FAPI%2Fnotify%2Falipay-notify&sign_type=RSA2&timestamp=2017-12-25+10%3A25%3A06&version=1.0&sign=YOUR_SIGNATURE";
    /**
     * Read from the "msg" extra in onCreate; setCarMes, getPreOrder and pay all read its fields
     * directly, so the screen expects that extra to be present.
     */
    private TempCarMsg mData;
    /**
     * Token and user code come from the "token" and "usercode" extras and are copied into the
     * stored TempPayOrder by pay().
     */
    private String mToken;
    private String mUserCode;
    /**
     * 支付宝支付业务
     *
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // These live on the handler, so they carry over between messages; if parsing a result
        // throws, they keep the values from an earlier message, or null the first time.
        String out_trade_no;
        String trade_no;
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    try {
                        // The result string is JSON whose alipay_trade_app_pay_response member is
                        // parsed into PayResult2 to get the merchant and Alipay trade numbers.
                        JSONObject jsonObject=new JSONObject(resultInfo);
                        PayResult.PayResult2 result=GsonUtil.GsonToBean(jsonObject.optString("alipay_trade_app_pay_response"), PayResult.PayResult2.class);
                        out_trade_no=result.out_trade_no;
                        trade_no=result.trade_no;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Body for the status check: both trade numbers plus type 2; the presenter
                        // answers through onPayStatusSuccess or onPayStatusError.
                        Map<String,Object>map=new HashMap<>();
                        map.put("out_trade_no",out_trade_no);
                        map.put("trade_no",trade_no);
                        map.put("type",2);
                        new PayStatusPresenter(TempCarMesAactivity.this,map).payStatus();
                    } else {
                        showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;
        mData = (TempCarMsg) getIntent().getSerializableExtra("msg");
        mToken=getIntent().getStringExtra("token");
        mUserCode=getIntent().getStringExtra("usercode");
        // The labels are filled first, then WeChat is preselected, so pay_type is 1 and not 0 if
        // the button is pressed straight away.
        setCarMes(mData);
        wei();
    }


    @Override
    public void setListener() {
        bt_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPreOrder();
                JEventUtils.onCountEvent(TempCarMesAactivity.this, JEventUtils.park);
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
     * 调用支付接口获取支付参数
     */
    private void getPreOrder() {
        // record_code is the current time in milliseconds at the press, so each press sends a new
        // value; park_card is the literal string, and parking_fee sends actualAmount while the
        // screen shows parkingFee.
        Map<String,Object> map=new HashMap<>();
        map.put("user_id", UserManager.getUserId());
        map.put("record_code",System.currentTimeMillis());
        map.put("parking_code",mData.parkingCode);
        map.put("parking_name",mData.parkingName);
        map.put("car_no",mData.carNo);
        map.put("park_card","park_card");
        String string=DateUtil.formatTime(mData.beginTime);
        map.put("begin_time", string);
        map.put("parking_fee",mData.actualAmount);
        map.put("pay_type",pay_type);
        // The presenter posts this map to Urls.park_pre_order and replies through onSuccess, which
        // passes the reply to pay().
        new PrePayOrderPresenter(this, Urls.park_pre_order,map).createPrePayOrder();
    }
    private void pay(com.xy.zs.xingye.bean.PayResult payResult) {
        // The park is looked up by the "current_park" id from SPUtils, default -1; its
        // primary_code and car_code become car_private and parkingCode of the saved order.
        Park park= ParkManager.getPark(((int) SPUtils.get("current_park",-1)));
        TempPayOrder payOrder=new TempPayOrder();
        payOrder.realmSet$token(mToken);
        payOrder.realmSet$userCode(mUserCode);
        payOrder.realmSet$car_private(park.realmGet$primary_code());
        payOrder.realmSet$parkingCode(park.realmGet$car_code());
        payOrder.realmSet$payStyle(1);
        payOrder.realmSet$dealNo(payResult.order_sn);
        payOrder.realmSet$carNo(mData.carNo);
        payOrder.realmSet$amount(mData.actualAmount);
        payOrder.realmSet$actualAmount(mData.actualAmount);
        payOrder.realmSet$recordCode(mData.recordCode);
        payOrder.realmSet$cardNo(mData.cardNo);
        payOrder.realmSet$pay_classify(1);
        // The order is stored before any SDK starts so onPayStatusSuccess can read it back with
        // TempDataManager.get() once payment is confirmed; payStyle and pay_classify are fixed at
        // 1 whichever method was chosen.
        TempDataManager.insert(payOrder);
        // Only 1 and 2 start a payment; any other pay_type leaves the order stored and launches
        // nothing.
        switch (pay_type) {
            case 1:
                payWX(payResult);
                break;
            case 2:
                payAli(payResult);
                break;
        }
    }

    private void payAli(com.xy.zs.xingye.bean.PayResult payResult) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(TempCarMesAactivity.this);
                 // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                 // thread; true asks the SDK to show its loading indicator.
                 Map<String, String> result = alipay.payV2(payResult.ali_order_info,true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Sending the result map to mHandler moves the rest of the handling back to the
                // main thread.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payWX(com.xy.zs.xingye.bean.PayResult payResult) {
        // The partner id, prepay id, nonce, timestamp and sign come from the pre-order reply, and
        // packageValue is fixed to "Sign=WXPay"; sendReq only hands the request to WeChat, and
        // nothing in this class waits for its answer.
        IWXAPI wxapi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId =payResult.partnerid;
        request.prepayId= payResult.prepayid;
        request.packageValue = "Sign=WXPay";
        request.nonceStr= payResult.noncestr;
        request.timeStamp= payResult.timestamp;
        request.sign= payResult.sign;
        wxapi.sendReq(request);
    }

    private void setCarMes(TempCarMsg carMsg) {
        tv_money.setText(carMsg.parkingFee+"元\n停车总费用");
        tv_st.setText("入场时间"+"\n"+DateUtil.formatTime(carMsg.beginTime));
        String beg=DateUtil.formatTime(carMsg.beginTime);
        // Duration runs from the formatted begin time to the current timestamp through
        // DateUtil.getParkTime; it is computed once when the screen opens and is not refreshed.
        tv_et.setText("停车时长"+"\n"+DateUtil.getParkTime(beg,DateUtil.getTimestamp()));
        tv_park.setText("停车场："+carMsg.parkingName);
        tv_carnum.setText("车牌号："+carMsg.carNo);
        tv_parknum.setText("停车场编码："+carMsg.parkingCode);
    }


    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(TempCarMesAactivity.this);
                Utils.exitActivityAndBackAnim(TempCarMesAactivity.this,true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("支付");
    }

    @Override
    public void onSuccess(com.xy.zs.xingye.bean.PayResult result) {
        pay(result);
    }

    /**
     * zhi selects Alipay and wei selects WeChat by swapping the sel and unsel icons, so the two
     * icons always mirror pay_type.
     */
    public void zhi() {
        iv_zhi.setImageResource(R.mipmap.sel);
        iv_wei.setImageResource(R.mipmap.unsel);
        pay_type=2;
    }

    public void wei() {
        iv_zhi.setImageResource(R.mipmap.unsel);
        iv_wei.setImageResource(R.mipmap.sel);
        pay_type=1;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_temp_car_msg;
    }

    /**
     * Points to the latest created screen, set in onCreate, so finishSelf can close it from
     * elsewhere.
     */
    private static TempCarMesAactivity instance;

    public static void finishSelf() {
        if (instance != null) {
            instance.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points to this activity, so destroying an older screen does
        // not drop the reference to a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onParkError(String error) {
        showToast(error);
    }

    /**
     * Last step of the chain, reached after CarTempPayP reports success: the result screen opens
     * with fixed extras pay_type 2, status 0 and pay_classify 1, and then finishTempActivity is
     * called.
     */
    @Override
    public void onParkSuccess(String result) {
        Intent intent=new Intent(this, PayResultActivity.class);
        intent.putExtra("pay_type",2);
        intent.putExtra("status",0);
        intent.putExtra("pay_classify",1);
        startActivity(intent);
        Utils.openNewActivityAnim(this,true);
        finishTempActivity();
    }

    @Override
    public void onPayStatusError(String error) {

    }

    @Override
    public void onPayStatusSuccess(String result) {
        CarTempPayP carTempPayP=new CarTempPayP(this);
        TempPayOrder payOrder=TempDataManager.get();
        if(payOrder!=null){
            carTempPayP.payTempSuccess2(payOrder);
        }
    }
}
