/*
 * Loads O2Order pages from RetrofitService.getO2OrderList and passes them to an O2OrderListView.
 * getData restarts at page 1 and replaces the list, while getMoreData fetches the page held in
 * pagenum and appends it. pagenum is the shared state: it names the next page to request. getData
 * advances it on any successful reply, but getMoreData advances it only when rows arrive.
 */
package com.xy.zs.xingye.activity.o2o;

import com.xy.zs.xingye.activity.base.IBasePresenter;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.O2Order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class O2OrderListPresenter implements IBasePresenter {
    private O2OrderListView mView;
    /**
     * Next page to request; it stays at 1 while a first-page load is pending or after that load
     * failed, which keeps getMoreData from running.
     */
    private int pagenum;
    Map<String ,Object> params;
    String url;
    private int user_id;
    public O2OrderListPresenter(O2OrderListView view) {
        this.mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        pagenum = 1;
        RetrofitService.getO2OrderList(pagenum).subscribe(new BaseSubscriber<BaseCallModel<List<O2Order>>>(mView) {
            @Override
            public void onError(Throwable e) {
                // Errors only report a network error; neither finishRefresh nor hideLoading is
                // called on this path.
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<List<O2Order>> parks) {
                super.onNext(parks);
                if (parks.isSuccess()) {
                    // After page 1 succeeds, pagenum becomes 2, which is what allows getMoreData
                    // to run.
                    pagenum++;
                    // On success, a null parks.code is treated as an empty page.
                    if(parks.code==null) parks.code=new ArrayList<>();
                    if(parks.code.size()==0){
                        if(isRefresh){
                            mView.finishRefresh();
                        }
                        mView.showNoData();
                    }else {
                        if(isRefresh){
                            mView.finishRefresh();
                        }else {
                            mView.hideLoading();

                        }
                    }
                    // loadData runs for empty and non-empty pages alike, so an empty reply still
                    // clears the shown rows.
                    mView.loadData(parks.code);
                } else {
                    if(isRefresh){
                        mView.finishRefresh();
                    }else {
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onCompleted() {
            }
        });



    }

    @Override
    public void getMoreData() {
        // Example: right after getData starts, pagenum is 1, so a load-more request is ignored;
        // once page 1 arrives it is 2, and page 2 is fetched.
        if (pagenum != 1) {
            RetrofitService.getO2OrderList(pagenum).subscribe(new BaseSubscriber<BaseCallModel<List<O2Order>>>(mView) {

                @Override
                public void onError(Throwable e) {
                    mView.showNetError();
                }

                @Override
                public void onNext(BaseCallModel<List<O2Order>> orders) {
                    super.onNext(orders);
                    if (orders.isSuccess()) {
                        if(orders.code==null||orders.code.size()==0){
                            mView.loadNoData();
                        }else {
                            mView.loadMoreData(orders.code);
                            // pagenum moves only when rows arrive, so after an empty or failed
                            // page the next load-more asks for the same page again.
                            pagenum++;
                        }
                    } else {
                        mView.loadNoData();
                    }
                }
            });

        }
    }
}
