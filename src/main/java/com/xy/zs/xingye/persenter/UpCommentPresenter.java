/*
 * Sends a comment as a parameter map through RetrofitService.upUserComment and reports the server
 * message to an UpSuggessionView on success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.UpSuggessionView;

import java.util.Map;

public class UpCommentPresenter {
    private UpSuggessionView mView;
    private Map<String, Object> map;

    public UpCommentPresenter(UpSuggessionView mView, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
    }

    public void upUserComment() {
        RetrofitService.upUserComment(map).subscribe(new
                BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel baseCallModel) {
                        super.onNext(baseCallModel);
                        // Loading is hidden on every response, before the success check, though
                        // this class never shows it.
                        mView.hideLoading();
                        if (baseCallModel.isSuccess()) {
                            mView.onSuggessionSuccess(baseCallModel.message);
                        }
                    }
                });
    }
}
