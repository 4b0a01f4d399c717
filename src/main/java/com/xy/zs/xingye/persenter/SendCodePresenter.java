/*
 * Calls RetrofitService.sendCode with a phone number and a caller-chosen type number, showing
 * loading on subscription and passing the server message to a SendCodeView on success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.SendCodeView;

import rx.functions.Action0;

public class SendCodePresenter {
    private SendCodeView mView;
    private String tell;
    private int type;

    public SendCodePresenter(SendCodeView mView, String tell, int type) {
        this.mView = mView;
        this.tell = tell;
        this.type = type;
    }

    public void sendCode() {
        // showLoading runs when the request is subscribed, and no hideLoading call appears in this
        // class.
        RetrofitService.sendCode(tell, type).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onNext(BaseCallModel baseCallModel) {
                super.onNext(baseCallModel);
                if (baseCallModel.isSuccess()) {
                    mView.onsendSuccess(baseCallModel.message);
                }
            }
        });
    }
}
