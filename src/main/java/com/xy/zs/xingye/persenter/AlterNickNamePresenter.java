/*
 * Submits a new nickname for one user and passes the server's message to the view on success. The
 * user id and the nickname are captured in the constructor. Each alterNickName call sends that
 * same pair, so a different value needs a new presenter.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.AlterNickNameView;

import rx.functions.Action0;

public class AlterNickNamePresenter {

    private AlterNickNameView mView;
    private String name;
    int userid;

    public AlterNickNamePresenter(AlterNickNameView view, int userid, String name) {
        this.mView = view;
        this.name = name;
        this.userid = userid;
    }

    public void alterNickName() {
        // Loading is shown as soon as the request is subscribed, through doOnSubscribe.
        RetrofitService.alterNickName(userid, name)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel alterResultBaseCallModel) {
                        super.onNext(alterResultBaseCallModel);
                        // A reply whose isSuccess is false gets no callback from this class.
                        if (alterResultBaseCallModel.isSuccess())
                            mView.onAlterNickNameSuccess(alterResultBaseCallModel.message);
                    }
                });
    }
}
