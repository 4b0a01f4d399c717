/*
 * Requests one BXOrder's details with a caller-built parameter map, showing a loading indicator on
 * subscription and hiding it when a response or error arrives. A successful response goes to
 * onSuccess with the order. An unsuccessful response or a network error goes to onError with a
 * message.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.OrderView;

import java.util.Map;

import rx.functions.Action0;

public class OrderDetailPresenter {

    private OrderView mView;
    /**
     * Request parameters chosen by the caller; this class only forwards them to getOrderDetail.
     */
    private Map<String, Object> map;

    public OrderDetailPresenter(OrderView mView, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
    }

    public void getData() {
        RetrofitService.getOrderDetail(map).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<BXOrder>>(mView) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The indicator must be closed here because onCompleted does nothing and, in Rx,
                // does not run after an error.
                mView.hideLoading();
                mView.onError(e.getMessage());
            }

            @Override
            public void onNext(BaseCallModel<BXOrder> response) {
                super.onNext(response);
                mView.hideLoading();
                // The indicator is already hidden above, so both the success and failure branches
                // leave the view idle.
                if (response.isSuccess()) {
                    mView.onSuccess(response.code);
                } else {
                    mView.onError(response.message);
                }
            }
        });
    }
}
