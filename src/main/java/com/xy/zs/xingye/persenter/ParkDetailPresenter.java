/*
 * Loads the parking record for one order id and passes it to the ParkDetailView's
 * ParkDetailSuccess when the response reports success; no loading indicator is handled here.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.ParkRecord;
import com.xy.zs.xingye.view.ParkDetailView;

public class ParkDetailPresenter {

    private ParkDetailView mView;
    /**
     * Fixed at construction, so every getParkRecord call asks for the same order.
     */
    int order_id;

    public ParkDetailPresenter(ParkDetailView mView,int order_id) {
        this.mView = mView;
        this.order_id = order_id;
    }

    public void getParkRecord(){

        RetrofitService.getParkRecord(order_id).subscribe(new BaseSubscriber<BaseCallModel<ParkRecord>>(mView) {
            @Override
            public void onNext(BaseCallModel<ParkRecord> parkRecordBaseCallModel) {
                super.onNext(parkRecordBaseCallModel);
                // Unsuccessful responses produce no view callback from this method.
                if(parkRecordBaseCallModel.isSuccess()){
                    mView.ParkDetailSuccess(parkRecordBaseCallModel.code);
                }
            }
        });

    }

}
