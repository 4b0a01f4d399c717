/*
 * Submits a certification request built from a caller-supplied parameter map and passes the
 * server's message to the view on success. The map is the only input the request uses.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.CommonView;

import java.util.Map;

import retrofit2.http.QueryMap;

import rx.functions.Action0;

public class CertificationPresenter {

    private CommonView mView;
    Map<String,Object> map;
    int userId;
    int houseId;
    String tell;
    int type;
    String truename;
    String address;
    int seat;

    /**
     * Keeps a reference to the caller's map rather than a copy, so any changes the caller makes
     * before getData are sent.
     */
    public CertificationPresenter(CommonView view, @QueryMap Map<String, Object> options) {
        this.mView = view;
        this.map = options;
    }

    public void getData() {
        // The map goes to certification unchanged, and doOnSubscribe shows loading when the
        // request is subscribed.
        RetrofitService.certification(map)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel baseCallModel) {
                        super.onNext(baseCallModel);
                        // A reply whose isSuccess is false gets no callback from this class after
                        // super.onNext.
                        if (baseCallModel.isSuccess())
                            mView.onSuccess(baseCallModel.message);
                    }
                });
    }


}
