/*
 * Uploads an order as a list of multipart parts through RetrofitService.upOrder, showing loading
 * on subscription and passing the server message to an OrderListener on success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.OrderListener;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.functions.Action0;

public class UpOrderPresenter {
    private OrderListener mView;
    List<MultipartBody.Part> partList;

    public UpOrderPresenter(OrderListener mView, @Part List<MultipartBody.Part> partList) {
        this.mView = mView;
        this.partList = partList;
    }

    public void upOrder() {
        RetrofitService.upOrder(partList).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onNext(BaseCallModel baseCallModel) {
                super.onNext(baseCallModel);
                if (baseCallModel.isSuccess()) {
                    mView.onSuccess(baseCallModel.message);
                }
            }
        });
    }
}
