/*
 * Loads a user's BXOrder list page by page through RetrofitService, filtered by the user id,
 * state, page size and tag fixed at construction, and passes the results to a GetBXOrderListView.
 * getData always restarts at page 1 and advances pagenum after any successful response, even an
 * empty one. getMoreData then requests whatever page pagenum holds and advances it only when that
 * page brought orders. getMoreData does nothing while pagenum is 1, so with a start page of 1 it
 * waits until a getData call has succeeded.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.activity.base.IBasePresenter;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.GetBXOrderListView;

import java.util.ArrayList;
import java.util.List;

public class GetBXOrderListPresenter implements IBasePresenter {

    private GetBXOrderListView mView;
    /**
     * pagenum is the next page to request; the constructor's page value only matters until getData
     * resets it to 1.
     */
    private int userId,state,pagenum,psize;
    private String tag;

    public GetBXOrderListPresenter(GetBXOrderListView view, int userId, int state, int page, int size, String tag) {
        this.mView = view;
        this.userId = userId;
        this.state = state;
        this.pagenum = page;
        this.psize = size;
        this.tag = tag;
    }

    @Override
    public void getData(final boolean isRefresh) {
        pagenum = 1;
        RetrofitService.getBXOrderList(userId,state,pagenum,psize,tag).subscribe(new BaseSubscriber<BaseCallModel<List<BXOrder>>>(mView) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<List<BXOrder>> info) {

                // The base subscriber sees the response first; the branches below only drive the
                // view.
                super.onNext(info);
                if (info.isSuccess()) {
                    // Moves to page 2 even when the first page is empty, which is what lets
                    // getMoreData run afterwards.
                    pagenum ++;
                    // A null list is swapped for an empty one so the size check and loadData below
                    // never receive null.
                    if (info.code == null) info.code = new ArrayList<>();
                    if (info.code.size() == 0) {
                        if (isRefresh) {
                            mView.finishRefresh();
                        }
                        // An empty first page still reaches loadData below, with the empty list,
                        // after showNoData.
                        mView.showNoData();
                    } else {
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }
                    mView.loadData(info.code);
                } else {
                    // On an unsuccessful response only the indicator is closed; loadData is not
                    // called, so the view's list stays as it was.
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
        // pagenum is 1 only until a getData succeeds (given a start page of 1), so there is no
        // page to continue from yet.
        if(pagenum == 1){
            return;
        }else{
            RetrofitService.getBXOrderList(userId,state,pagenum,psize,tag).subscribe(new BaseSubscriber<BaseCallModel<List<BXOrder>>>(mView) {
                @Override
                public void onError(Throwable e) {
                    mView.showNetError();
                }

                @Override
                public void onNext(BaseCallModel<List<BXOrder>> info) {
                    super.onNext(info);
                    if (info.isSuccess()) {
                        // A null or empty page marks the end of the list, and pagenum stays put,
                        // so the next call asks for the same page again.
                        if (info.code == null || info.code.size() == 0) {
                            mView.loadNoData();
                        } else {
                            mView.loadMoreData(info.code);
                            pagenum ++;
                        }
                    } else {
                        mView.loadNoData();
                    }
                }
            });
        }

    }

}
