/*
 * Posts a parameter map to a caller-given URL through RetrofitService.post and tells a
 * ListenerView about it. The loading state is shown before the call and hidden when a response or
 * error arrives. Every view call in this class is null-checked, and onSuccess gets the whole
 * response model.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.ListenerView;

import java.util.Map;

public class PostPresenter {
    private ListenerView mView;
    private String url;
    private Map<String, Object> map;

    public PostPresenter(ListenerView mView, String url, Map<String, Object> map) {
        this.mView = mView;
        this.url = url;
        this.map = map;
    }

    public void post() {
        if (mView != null) {
            mView.showLoading();
        }
        RetrofitService.post(url, map).subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onError(Throwable e) {
                // super.onError keeps the shared error handling, and hiding the loading state
                // follows it.
                super.onError(e);
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(BaseCallModel baseCallModel) {
                // Loading is hidden before super.onNext and the success check, so it also ends on
                // failed responses.
                if (mView != null) {
                    mView.hideLoading();
                }
                super.onNext(baseCallModel);
                if (baseCallModel.isSuccess()) {
                    if (mView != null) {
                        mView.onSuccess(baseCallModel);
                    }
                }
            }
        });
    }
}
