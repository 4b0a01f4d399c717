/*
 * Submits an order built from house, seat, room, user, content, person and phone values plus two
 * further ids through RetrofitService.submitOrder. Loading is shown on subscription, and the
 * server message goes to an OrderListener on success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.OrderListener;

import rx.functions.Action0;

public class SubmitOrderPresenter {
    private OrderListener mView;
    private int houseId;
    private int seatId;
    private String roomNum;
    private int userId;
    private String content;
    private String persion;
    private String tell;
    /**
     * mid and areaID are passed last, in that order.
     */
    int mid;
    int areaID;

    public SubmitOrderPresenter(OrderListener mView, int houseId, int seatId, String roomNum, int userId, String content, String persion, String tell, int mid, int areaID) {
        this.mView = mView;
        this.houseId = houseId;
        this.seatId = seatId;
        this.roomNum = roomNum;
        this.userId = userId;
        this.content = content;
        this.persion = persion;
        this.tell = tell;
        this.mid = mid;
        this.areaID = areaID;
    }

    public void getData() {
        // The argument order must match RetrofitService.submitOrder's parameters, and several
        // neighbours share int or String types, so a swap would still compile.
        RetrofitService.submitOrder(houseId, seatId, roomNum, userId, content, persion, tell,mid,areaID)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                }).subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onNext(BaseCallModel baseCallModel) {
                super.onNext(baseCallModel);
                // Only the message is used; no body of the response is read.
                if (baseCallModel.isSuccess()) {
                    mView.onSuccess(baseCallModel.message);
                }
            }
        });
    }
}
