/*
 * Fetches a PositionResult from RetrofitService.getPosition and hands it to a PositionView,
 * showing the loading state when the request is subscribed.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.PositionResult;
import com.xy.zs.xingye.view.PositionView;

import rx.functions.Action0;

public class PositionPresenter {
    private PositionView mView;

    public PositionPresenter(PositionView mView) {
        this.mView = mView;
    }

    public void getData() {
        // doOnSubscribe runs showLoading at subscription time, before any result arrives.
        RetrofitService.getPosition().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<PositionResult>>(mView) {
            @Override
            public void onNext(BaseCallModel<PositionResult> baseCallModel) {
                super.onNext(baseCallModel);
                // Unsuccessful responses produce no call on the view from this method.
                if (baseCallModel.isSuccess()) {
                    mView.onSuccess(baseCallModel.code);
                }
            }
        });
    }
}
