/*
 * Submits a water payment order through RetrofitService.waterOrder, using the caller's parameter
 * map. When the result succeeds, it gives the returned WaterPayOrder to WaterOrderView. The map is
 * kept as given, so every waterOrder call resends the same values.
 */
package com.xy.zs.xingye.activity.life.p;

import com.xy.zs.xingye.activity.life.bean.WaterPayOrder;
import com.xy.zs.xingye.activity.life.v.WaterOrderView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;

import java.util.Map;

public class WaterOrderPresenter {
    private WaterOrderView mView;
    Map<String, Object> map;

    public WaterOrderPresenter(WaterOrderView mView, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
    }

    public void waterOrder() {
        RetrofitService.waterOrder(map)
                .subscribe(new BaseSubscriber<BaseCallModel<WaterPayOrder>>(mView) {
                    @Override
                    public void onNext(BaseCallModel<WaterPayOrder> bean) {
                        super.onNext(bean);
                        // The order is passed on as received, and none of its fields is checked
                        // here.
                        if (bean.isSuccess()) {
                            mView.onWOSuccess(bean.code);
                        }
                    }
                });
    }
}
