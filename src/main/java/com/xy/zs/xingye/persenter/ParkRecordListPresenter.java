/*
 * Loads a user's parking records page by page from RetrofitService and hands them to a
 * ParkRecordView. getData restarts at page 1 and delivers through loadData, while getMoreData asks
 * for the following page and delivers through loadMoreData. Both share pagenum, which only
 * advances after a successful response. getMoreData does nothing until a getData call has
 * succeeded at least once, because only then has pagenum left 1.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.activity.base.IBasePresenter;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.ParkRecord;
import com.xy.zs.xingye.view.ParkRecordView;

import java.util.ArrayList;
import java.util.List;

public class ParkRecordListPresenter implements IBasePresenter {
    /**
     * Next page to request, where 1 means no first page has loaded yet; for example, after a
     * successful getData it is 2, and each non-empty getMoreData result moves it one further.
     */
    private int pagenum = 1;
    private ParkRecordView mView;
    private int userid;

    public ParkRecordListPresenter(ParkRecordView mView, int userid) {
        this.mView = mView;
        this.userid = userid;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Reset before the request so a refresh always fetches page 1, even after several
        // getMoreData calls.
        pagenum = 1;
        RetrofitService.getParkRecordList(userid, pagenum).subscribe(new
                BaseSubscriber<BaseCallModel<List<ParkRecord>>>(mView) {
                    // Overrides BaseSubscriber's onCompleted without calling super, so no
                    // completion step runs here.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError is not called, so only the network-error view is shown.
                        mView.showNetError();
                    }

                    @Override
                    public void onNext(BaseCallModel<List<ParkRecord>> model) {
                        super.onNext(model);
                        if (model.isSuccess()) {
                            // Advances even when the page is empty, so a later getMoreData would
                            // still request page 2.
                            pagenum++;
                            //判断有没有数据
                            if (model.code == null) model.code = new ArrayList<>();
                            if (model.code.size() == 0) {
                                if (isRefresh) mView.finishRefresh();
                                mView.showNoData();
                            } else {
                                if (isRefresh) {
                                    mView.finishRefresh();
                                } else {
                                    //不刷新状态
                                    mView.hideLoading();
                                }
                            }
                            // Called for empty results too, after showNoData.
                            mView.loadData(model.code);
                        } else {
                            // A failed response leaves pagenum at 1 and loads nothing; it only
                            // ends the refresh or loading indicator.
                            if (isRefresh) {
                                mView.finishRefresh();
                            } else {
                                //不刷新状态
                                mView.hideLoading();
                            }
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        // 1 means no getData call has succeeded yet, so there is no next page to ask for.
        if (pagenum == 1) {
            return;
        }
        RetrofitService.getParkRecordList(userid, pagenum).subscribe(new BaseSubscriber<BaseCallModel<List<ParkRecord>>>(mView) {
            @Override
            public void onError(Throwable e) {
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<List<ParkRecord>> baseCallModel) {
                super.onNext(baseCallModel);
                // Failed, null and empty results all report loadNoData and leave pagenum
                // unchanged, so a retry asks for the same page.
                if (!baseCallModel.isSuccess()) {
                    mView.loadNoData();
                } else {
                    if (baseCallModel.code == null) {
                        mView.loadNoData();
                        return;
                    }
                    if (baseCallModel.code.size() == 0) {
                        mView.loadNoData();
                        return;
                    }
                    mView.loadMoreData(baseCallModel.code);
                    // Incremented after the data reaches the view, and only for a non-empty page.
                    pagenum++;
                }
            }
        });
    }
}
