/*
 * Sends a like for one article id through RetrofitService and passes the favour value of the
 * returned Zn payload to the LikeView; unsuccessful responses produce no callback.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.Zn;
import com.xy.zs.xingye.view.LikeView;

public class LikePresenter {

    private LikeView mView;
    private int articalid;

    public LikePresenter(LikeView mView,int articalid) {
        this.mView = mView;
        this.articalid = articalid;
    }

    public void like(){
        RetrofitService.like(articalid).subscribe(new BaseSubscriber<BaseCallModel<Zn>>(mView) {
            @Override
            public void onError(Throwable e) {
                // The exception's message text goes to the view as is, and Throwable.getMessage
                // may return null.
                mView.onLikeError(e.getMessage());
            }

            @Override
            public void onNext(BaseCallModel<Zn> callModel) {
                super.onNext(callModel);

                if(callModel.isSuccess()){
                    // The favour field is read straight from the response payload, so a successful
                    // response is expected to carry a non-null code.
                    mView.onLikeSuccess(callModel.code.favour);
                }
            }
        });
    }

}
