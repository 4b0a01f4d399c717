/*
 * Fetches one news item by id, shows the loading indicator as soon as the request is subscribed,
 * and passes the item to the NewsDetailView's onSuccess when the response reports success.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.view.NewsDetailView;

import rx.functions.Action0;

public class NewsDetailPresenter {

    private NewsDetailView mView;
    private int id;

    public NewsDetailPresenter(NewsDetailView mView, int id) {
        this.mView = mView;
        this.id = id;
    }

    public void getData() {
        RetrofitService.getNewsDetail(id).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<News>>(mView) {
            @Override
            public void onNext(BaseCallModel<News> callModel) {
                super.onNext(callModel);
                // This class adds no handling for errors or unsuccessful responses and makes no
                // hideLoading call; those paths rest on BaseSubscriber.
                if (callModel.isSuccess()) {
                    mView.onSuccess(callModel.code);
                }
            }
        });
    }
}
