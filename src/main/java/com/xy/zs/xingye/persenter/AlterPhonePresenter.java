/*
 * Submits a new phone number together with a code and passes the server's message to the view on
 * success. Both values are captured in the constructor. Each getData call sends that same pair.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.AlterView;

import rx.functions.Action0;

public class AlterPhonePresenter {

    private AlterView mView;
    private String phone;
    private String code;

    public AlterPhonePresenter(AlterView view, String phone, String code) {
        this.mView = view;
        this.phone = phone;
        this.code = code;
    }

    public void getData() {
        // The phone goes first and the code second, the same order the constructor takes them in.
        RetrofitService.alterPhone(phone, code)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel alterResultBaseCallModel) {
                        super.onNext(alterResultBaseCallModel);
                        // A reply whose isSuccess is false gets no callback from this class after
                        // super.onNext.
                        if (alterResultBaseCallModel.isSuccess())
                            mView.alterSuccess(alterResultBaseCallModel.message);
                    }
                });
    }
}
