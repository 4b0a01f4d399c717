/*
 * Posts the stored multipart parts to a given url through RetrofitService.uploadImg and reports
 * the outcome to an UploadWCView. Loading is shown on subscribe, and the BaseSubscriber built with
 * the view receives each response first. Only a successful response passes its message on to
 * upWCSuccess.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.UploadWCView;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.functions.Action0;

public class UploadWCPresenter {
    private UploadWCView mView;
    List<MultipartBody.Part> partList;
    /**
     * Target passed to uploadImg; it is set once at construction, so every uploadPic call posts to
     * the same url.
     */
    String url;

    public UploadWCPresenter(UploadWCView mView, String url, @Part List<MultipartBody.Part> partList) {
        this.mView = mView;
        this.partList = partList;
        this.url = url;
    }


    public void uploadPic() {
        RetrofitService.uploadImg(url,partList)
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
                        if (model.isSuccess()) {
                            mView.upWCSuccess(model.message);
                        }
                    }
                });

    }

}
