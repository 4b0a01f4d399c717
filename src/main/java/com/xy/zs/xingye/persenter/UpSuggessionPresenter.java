/*
 * Sends a suggestion text and a type number through RetrofitService.upSuggession, showing loading
 * on subscription and passing the server message to an UpSuggessionView on success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.UpSuggessionView;

import rx.functions.Action0;

public class UpSuggessionPresenter {
    private UpSuggessionView mView;
    private String suggession;
    private int type;

    public UpSuggessionPresenter(UpSuggessionView mView, String suggession, int type) {
        this.mView = mView;
        this.suggession = suggession;
        this.type = type;
    }

    public void upSuggession() {
        RetrofitService.upSuggession(suggession, type).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onNext(BaseCallModel baseCallModel) {
                super.onNext(baseCallModel);
                // Failure produces no view call here; the message is only delivered on success.
                if (baseCallModel.isSuccess()) {
                    mView.onSuggessionSuccess(baseCallModel.message);
                }
            }
        });
    }
}
