/*
 * Requests the seat list for one id through RetrofitService.seatList and passes the BuildSeat list
 * to a SeatView when the response succeeds.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.view.SeatView;

import java.util.List;

public class SeatPresenter {
    private SeatView mView;
    /**
     * Sent as the only request argument; it is package-private, unlike mView.
     */
    int id;

    public SeatPresenter(SeatView mView, int id) {
        this.mView = mView;
        this.id = id;
    }

    public void buildingList() {
        RetrofitService.seatList(id).subscribe(new
                BaseSubscriber<BaseCallModel<List<BuildSeat>>>(mView) {

                    @Override
                    public void onNext(BaseCallModel<List<BuildSeat>> listBaseCallModel) {
                        super.onNext(listBaseCallModel);
                        // code is passed on without a null or size check, so the view gets
                        // whatever list the response holds.
                        if (listBaseCallModel.isSuccess()) {
                            mView.onSeatSuccess(listBaseCallModel.code);
                        }
                    }

                });
    }
}
