/*
 * Pages through news for one homeid via RetrofitService.getMainNews and feeds a MainGetNewsView.
 * getData restarts at page 1, shows a loading indicator only when it is not a pull-to-refresh,
 * closes the matching indicator on completion, and advances page after a successful response.
 * getMoreData requests the current page and advances page only when items arrived. Empty pages,
 * unsuccessful responses and network errors all end in loadNoData.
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

public class MainGetNewsPresenter2 implements IBasePresenter {

    private MainGetNewsView mView;
    /**
     * page holds the next page to request; the key given to the constructor is replaced by 1 as
     * soon as getData runs.
     */
    private int page = 1;
    private String homeid;

    public MainGetNewsPresenter2(MainGetNewsView view, String homeid,int key) {
        this.mView = view;
        this.homeid = homeid;
        this.page = key;
    }

    @Override
    public void getData(final boolean isRefresh) {
        page = 1;
        // The page number is sent as a string, so page 2 becomes "2"; doOnSubscribe shows loading
        // at subscription, and only for non-refresh loads.
        RetrofitService.getMainNews(homeid,page+"").doOnSubscribe(new Action0() {
            @Override
            public void call() {
                if (!isRefresh) {
                    mView.showLoading();
                }
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<List<News>>>(mView) {
            @Override
            public void onCompleted() {
                // Runs only after a normal completion and closes the indicator matching the kind
                // of load.
                if (isRefresh) {
                    mView.finishRefresh();
                } else {
                    mView.hideLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is skipped after an error in Rx, so no indicator is closed on this
                // path.
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<List<News>> info) {
                super.onNext(info);
                if (info.isSuccess()) {
                    // A successful first page is handed to loadData even if it is null or empty,
                    // and page moves on to 2 regardless.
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
        RetrofitService.getMainNews(homeid,page+"")
                .subscribe(new BaseSubscriber<BaseCallModel<List<News>>>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(BaseCallModel<List<News>> info) {
                        // super.onNext is not called here, so load-more responses bypass the base
                        // subscriber's onNext.
                        if (info.isSuccess()) {
                            // A null or empty page is treated as the end; page does not advance,
                            // so a later call asks for the same page.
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
