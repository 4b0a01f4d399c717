/*
 * Pages through life payment records for one user, with the endpoint set by the url given at
 * construction. getData always restarts at page 1 and getMoreData asks for the next page. pagenum
 * is shared between them and holds the next page to request. It only moves on after a successful
 * page, and the end of the list is signalled when a page comes back empty or fails.
 */
package com.xy.zs.xingye.activity.life.p;

import com.xy.zs.xingye.activity.base.IBasePresenter;
import com.xy.zs.xingye.activity.life.bean.LifePayRecord;
import com.xy.zs.xingye.activity.life.v.GetLifePayRecordListView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetPayLifeRecordListPresenter implements IBasePresenter {
    private GetLifePayRecordListView mView;
    /**
     * Stays 1 until a first page has loaded, which keeps getMoreData idle.
     */
    private int pagenum;
    Map<String, Object> params;
    String url;
    private int user_id;

    public GetPayLifeRecordListPresenter(GetLifePayRecordListView mView, String url, int user_id) {
        this.mView = mView;
        this.url = url;
        this.user_id = user_id;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Reset before the request, so a refresh always rebuilds the list from the first page.
        pagenum = 1;
        RetrofitService.getLifePayRecordList(url, user_id, pagenum)
                .subscribe(new BaseSubscriber<BaseCallModel<List<LifePayRecord>>>(mView) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }

                    @Override
                    public void onNext(BaseCallModel<List<LifePayRecord>> bean) {
                        super.onNext(bean);
                        if (bean.isSuccess()) {
                            // Once the first page loads, pagenum is 2, which lets getMoreData ask
                            // for page 2.
                            pagenum++;
                            // A successful result may carry a null list, treated as empty.
                            if (bean.code == null) bean.code = new ArrayList<>();
                            if (bean.code.size() == 0) {
                                // An empty first page ends the refresh and shows the no-data
                                // state. hideLoading is not called on this path.
                                if (isRefresh) {
                                    mView.finishRefresh();
                                }
                                mView.showNoData();
                            } else {
                                if (isRefresh) {
                                    mView.finishRefresh();
                                } else {
                                    mView.hideLoading();
                                }
                            }
                            // Called for empty lists too, so the view replaces its rows even when
                            // there are none.
                            mView.loadData(bean.code);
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
        // pagenum also stays 1 when the last getData did not succeed, so no later page is
        // requested.
        if (pagenum == 1) {
            //加载更多不请求第一页的数据
            return;
        }
        RetrofitService.getLifePayRecordList(url, user_id, pagenum)
                .subscribe(new BaseSubscriber<BaseCallModel<List<LifePayRecord>>>(mView) {
                    @Override
                    public void onError(Throwable e) {
                        mView.showNetError();
                    }

                    @Override
                    public void onNext(BaseCallModel<List<LifePayRecord>> bean) {
                        super.onNext(bean);
                        if (bean.isSuccess()) {
                            if (bean.code == null || bean.code.size() == 0) {
                                mView.loadNoData();
                            } else {
                                mView.loadMoreData(bean.code);
                                // Moves on only after a non-empty page. Page 2 with rows moves
                                // pagenum to 3, while an empty page leaves it as it was, so the
                                // same page is asked for again next time.
                                pagenum++;
                            }
                        } else {
                            mView.loadNoData();
                        }
                    }
                });
    }
}
