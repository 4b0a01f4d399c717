/*
 * Sends the stored multipart parts through RetrofitService.uploadHead and reports the outcome to
 * an UploadImgView. Loading is shown when the request is subscribed, and the BaseSubscriber built
 * with the view receives each response first. Only a successful response passes its message on to
 * upImgSuccess.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.UploadImgView;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.functions.Action0;

public class UploadPicPresenter {
    private UploadImgView mView;
    List<MultipartBody.Part> partList;

    public UploadPicPresenter(UploadImgView mView, @Part List<MultipartBody.Part> partList) {
        this.mView = mView;
        this.partList = partList;
    }


    public void uploadPic() {
        RetrofitService.uploadHead(partList)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel model) {
                        super.onNext(model);
                        // A response whose isSuccess is false makes no further view call here.
                        if (model.isSuccess()) {
                            mView.upImgSuccess(model.message);
                        }
                    }
                });

    }
}
