/*
 * Sends multipart parts to a caller-given URL through RetrofitService.uploadImg, showing loading
 * on subscription and passing the server message to upIDUPSuccess of an UploadIDUPView on success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.UploadIDUPView;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Part;

import rx.functions.Action0;

public class UploadIDUPPresenter {
    private UploadIDUPView mView;
    List<MultipartBody.Part> partList;
    String url;

    public UploadIDUPPresenter(UploadIDUPView mView, String url, @Part List<MultipartBody.Part> partList) {
        this.mView = mView;
        this.partList = partList;
        this.url = url;
    }

    public void uploadPic() {
        RetrofitService.uploadImg(url, partList).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onNext(BaseCallModel baseCallModel) {
                super.onNext(baseCallModel);
                // Only the callback name differs from the other upload presenter, so a view
                // implementing both can tell the two uploads apart.
                if (baseCallModel.isSuccess()) {
                    mView.upIDUPSuccess(baseCallModel.message);
                }
            }
        });
    }
}
