/*
 * Requests order counts with a caller-built parameter map, showing a loading indicator on
 * subscription and closing it once a response or error arrives. Successes go to onSuccess with the
 * OrderCount payload. Unsuccessful responses and network errors both go to onError with a message.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.OrderCount;
import com.xy.zs.xingye.view.OrderCountView;

import java.util.Map;

import rx.functions.Action0;

public class OrderCountPresenter {

    private OrderCountView mView;
    /**
     * The caller builds this map of request parameters; the presenter passes it to getOrderCount
     * without changing it.
     */
    private Map<String, Object> map;

    public OrderCountPresenter(OrderCountView mView, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
    }

    public void getData() {
        RetrofitService.getOrderCount(map).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<OrderCount>>(mView) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // onCompleted is empty, so onError and onNext are the only places the loading
                // indicator is closed.
                mView.hideLoading();
                mView.onError(e.getMessage());
            }

            @Override
            public void onNext(BaseCallModel<OrderCount> response) {
                super.onNext(response);
                mView.hideLoading();
                // hideLoading has already run above, so the indicator is closed whichever branch
                // is taken.
                if (response.isSuccess()) {
                    mView.onSuccess(response.code);
                } else {
                    mView.onError(response.message);
                }
            }
        });
    }
}
