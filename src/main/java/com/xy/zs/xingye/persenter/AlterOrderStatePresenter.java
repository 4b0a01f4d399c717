/*
 * Asks the server to set one order to a given state and passes its message to the view when that
 * works. The order id and the target state are fixed at construction. Every getData call repeats
 * the same change.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.AlterView;

import rx.functions.Action0;

public class AlterOrderStatePresenter {

    private AlterView mView;
    private int id;
    private int state;

    public AlterOrderStatePresenter(AlterView view, int id, int state) {
        this.mView = view;
        this.id = id;
        this.state = state;
    }

    public void getData() {
        // doOnSubscribe shows loading when the subscription starts, which is before the request is
        // answered.
        RetrofitService.alterOrderState(id, state)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel alterResultBaseCallModel) {
                        super.onNext(alterResultBaseCallModel);
                        // Only a successful reply reaches alterSuccess, and other replies get
                        // nothing from this class.
                        if (alterResultBaseCallModel.isSuccess())
                            mView.alterSuccess(alterResultBaseCallModel.message);
                    }
                });
    }
}
