/*
 * Creates a prepay order by posting the stored map to a caller-given URL through
 * RetrofitService.createPrePayOrder, and passes the returned PayResult to a PrePayOrderView.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.PayResult;
import com.xy.zs.xingye.view.PrePayOrderView;

import java.util.Map;

public class PrePayOrderPresenter {
    private PrePayOrderView mView;
    private Map<String, Object> map;
    private String url;

    public PrePayOrderPresenter(PrePayOrderView mView, String url, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
        this.url = url;
    }

    public void createPrePayOrder() {
        RetrofitService.createPrePayOrder(url, map).subscribe(new
                BaseSubscriber<BaseCallModel<PayResult>>(mView) {

                    @Override
                    public void onNext(BaseCallModel<PayResult> baseCallModel) {
                        super.onNext(baseCallModel);
                        // Only success reaches the view; a failed response makes no view call from
                        // this class, and no loading state is shown or hidden here.
                        if (baseCallModel.isSuccess()) {
                            mView.onSuccess(baseCallModel.code);
                        }
                    }

                });
    }
}
