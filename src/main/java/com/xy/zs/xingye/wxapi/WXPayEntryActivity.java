/*
 * Receives WeChat payment results and turns a successful one into follow-up server calls and a
 * result screen. On success, onResp queries the payment status for the order number kept in
 * TempDataManager. onPayStatusSuccess then branches on the stored type: type 1 reports the
 * temporary parking order through CarTempPayP, and types 2 to 4 open PayResultActivity directly. A
 * payment failure and the error callbacks shown here toast the message and finish the activity.
 */
package com.xy.zs.xingye.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.park.ParkActivity;
import com.xy.zs.xingye.activity.park.PayResultActivity;
import com.xy.zs.xingye.activity.park.TempCarMesAactivity;
import com.xy.zs.xingye.activity.park.api.CarTempPayP;
import com.xy.zs.xingye.activity.park.api.CarTempPayView;
import com.xy.zs.xingye.bean.TempPayOrder;
import com.xy.zs.xingye.manager.TempDataManager;
import com.xy.zs.xingye.persenter.PayStatusPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.PayStatusView;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler, CarTempPayView, PayStatusView {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers the handle with the app id given here; handleIntent reads the launching intent
        // and calls onReq or onResp on this activity.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when the activity is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d(baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {

        // errCode 0 is success; every other code, including a user cancel, takes the failure
        // branch.
        if (resp.errCode == 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("out_trade_no", TempDataManager.getOrderSn());
            params.put("type", 1);
            // This activity is passed as the PayStatusView that receives the status result
            // callbacks.
            new PayStatusPresenter(this, params).payStatus();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onParkError(String error) {
        // The application context is used because this activity finishes on the next line.
        Toast.makeText(XingYeApplication.getContext(), error, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onParkSuccess(String data) {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("pay_type", 1);
        intent.putExtra("status", 0);
        intent.putExtra("pay_classify", 1);
        startActivity(intent);
        Utils.openNewActivityAnim(this, true);
        // Closes the parking screens behind the result page through their static finishSelf hooks.
        TempCarMesAactivity.finishSelf();
        ParkActivity.finishSelf();
    }

    /**
     * The loading, network, relogin and refresh callbacks required by the view interfaces are left
     * empty, so no progress UI or retry is shown from here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(int code) {

    }

    @Override
    public void hideLoading(int code) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void reLogin() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void loadError(String err) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onPayStatusSuccess(String msg) {
        // The type is read from TempDataManager, not from the payment response, so it must have
        // been stored before this callback runs.
        int type = TempDataManager.getType();
        switch (type) {

            case 1:
                // This activity serves as the CarTempPayView for the report; if no order is
                // stored, nothing is sent and the activity stays open.
                CarTempPayP presenter = new CarTempPayP(this);
                TempPayOrder order = TempDataManager.get();
                if (order != null) {
                    presenter.payTempSuccess2(order);
                }
                break;

            case 2:
                // Cases 2, 3 and 4 open the same result screen with pay_type 1 and status 0. A
                // type outside 1 to 4 matches no case, so nothing happens.
                Intent intent3 = new Intent(this, PayResultActivity.class);
                intent3.putExtra("pay_type", 1);
                intent3.putExtra("status", 0);
                startActivity(intent3);
                Utils.openNewActivityAnim(this, true);
                break;

            case 3:
                Intent intent2 = new Intent(this, PayResultActivity.class);
                intent2.putExtra("pay_type", 1);
                intent2.putExtra("status", 0);
                startActivity(intent2);
                Utils.openNewActivityAnim(this, true);
                break;

            case 4:
                Intent intent = new Intent(this, PayResultActivity.class);
                intent.putExtra("pay_type", 1);
                intent.putExtra("status", 0);
                startActivity(intent);
                Utils.openNewActivityAnim(this, true);
                break;
        }
    }

    @Override
    public void onPayStatusError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }
}
