// Stand-in for the Alipay SDK's PayTask (billing): there is no Alipay here, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's payment cannot be reached here, so no order is ever paid: payV2 returns at once with
 * resultStatus "4000" (order payment failed), an empty result and a memo saying why. It never
 * answers "9000", the status the app treats as paid.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * @return the result map with the keys resultStatus, result and memo
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝不可用，订单未支付");
        return result;
    }
}
