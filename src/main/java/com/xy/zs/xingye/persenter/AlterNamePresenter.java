/*
 * Submits a new name for one user and passes the server's message to the view when the change
 * succeeds. The user id and the name are fixed when the presenter is built. Each alterName call
 * sends the same pair, so a different name needs a new presenter.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.AlterNameView;

import rx.functions.Action0;

public class AlterNamePresenter {

    private AlterNameView mView;
    private String name;
    int userid;

    public AlterNamePresenter(AlterNameView view, int userid, String name) {
        this.mView = view;
        this.name = name;
        this.userid = userid;
    }

    public void alterName() {
        // doOnSubscribe shows loading when the request is subscribed, before any reply arrives.
        RetrofitService.alterName(userid, name)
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
                            mView.onAlterNameSuccess(alterResultBaseCallModel.message);
                    }
                });
    }
}
