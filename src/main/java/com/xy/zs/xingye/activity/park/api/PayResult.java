package com.xy.zs.xingye.activity.park.api;

import java.util.Map;

/**
 * The result map that the Alipay SDK's payV2 hands back: resultStatus ("9000" is paid), result (the
 * signed answer, a JSON text holding alipay_trade_app_pay_response) and memo.
 * Not to be confused with bean.PayResult, the server's prepay order.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The alipay_trade_app_pay_response part of the result: the app's order number and Alipay's.
     */
    public static class PayResult2 {
        public String out_trade_no;
        public String trade_no;
    }
}
