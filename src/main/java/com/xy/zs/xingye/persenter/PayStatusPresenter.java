/*
 * Sends the stored parameter map to RetrofitService.payStatus once per payStatus call and reports
 * the result to a PayStatusView: the order_sn of the returned PayStatus on success, the server
 * message otherwise.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.PayStatus;
import com.xy.zs.xingye.view.PayStatusView;

import java.util.Map;

public class PayStatusPresenter {
    private PayStatusView mView;
    private Map<String, Object> map;

    public PayStatusPresenter(PayStatusView mView, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
    }

    public void payStatus() {
        RetrofitService.payStatus(map).subscribe(new
                BaseSubscriber<BaseCallModel<PayStatus>>(mView) {

                    @Override
                    public void onNext(BaseCallModel<PayStatus> baseCallModel) {
                        super.onNext(baseCallModel);
                        // Only the success branch reads code, so a failed response needs no
                        // PayStatus body.
                        if (baseCallModel.isSuccess()) {
                            mView.onPayStatusSuccess(baseCallModel.code.order_sn);
                        } else {
                            mView.onPayStatusError(baseCallModel.message);
                        }
                    }

                });
    }
}
