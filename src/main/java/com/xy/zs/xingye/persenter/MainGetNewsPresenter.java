/*
 * Pages through news for one homeid via RetrofitService.getNews and feeds a MainGetNewsView.
 * getData restarts at page 1, shows a loading indicator only for a non-refresh load, closes the
 * refresh or loading indicator on completion, and advances page after a successful response.
 * getMoreData requests the current page and advances page only when it got items. It reports empty
 * pages, unsuccessful responses and network errors alike through loadNoData.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.activity.base.IBasePresenter;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.view.MainGetNewsView;

import java.util.List;

import rx.functions.Action0;

public class MainGetNewsPresenter implements IBasePresenter {

    private MainGetNewsView mView;
    /**
     * page is the next page to request; the constructor's key only applies to getMoreData calls
     * made before the first getData.
     */
    private int page = 1;
    private String homeid;

    public MainGetNewsPresenter(MainGetNewsView view, String homeid,int key) {
        this.mView = view;
        this.homeid = homeid;
        this.page = key;
    }

    @Override
    public void getData(final boolean isRefresh) {
        page = 1;
        // page+"" turns the number into the string the API takes, for example page 1 is sent as
        // "1"; doOnSubscribe runs showLoading at subscription time, before the request goes out.
        RetrofitService.getNews(homeid,page+"").doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (!isRefresh) {
                    mView.showLoading();
                }
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<List<News>>>(mView) {
            @Override
            public void onCompleted() {
                // onCompleted closes whichever indicator this load opened, refresh or loading.
                if (isRefresh) {
                    mView.finishRefresh();
                } else {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                // In Rx, onCompleted does not follow onError, so after a network error neither
                // finishRefresh nor hideLoading is called from here.
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<List<News>> info) {
                super.onNext(info);
                if (info.isSuccess()) {
                    // Unlike getMoreData, a successful first page is passed on even when it is
                    // null or empty, and page still advances to 2.
                    mView.loadData(info.code);
                    page++;
                } else {
                    if (isRefresh) {
                        mView.finishRefresh();
                    } else {
                        mView.hideLoading();
                    }
                }
            }
        });
    }

    @Override
    public void getMoreData() {
        RetrofitService.getNews(homeid,page+"")
                .subscribe(new BaseSubscriber<BaseCallModel<List<News>>>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(BaseCallModel<List<News>> info) {
                        // This override does not call super.onNext, so the base subscriber does
                        // not see load-more responses.
                        if (info.isSuccess()) {
                            // A null or empty page ends the list; page is left unchanged, so the
                            // next call repeats the same request.
                            if (info.code == null || info.code.size() == 0) {
                                mView.loadNoData();
                            } else {
                                mView.loadMoreData(info.code);
                                page++;
                            }
                        } else {
                            mView.loadNoData();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
