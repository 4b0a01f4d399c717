/*
 * Requests a visitor pass from the server and hands the result to an IGenerateCodeView.
 * getVisitOpenDoorUrl puts the current user's id and the five arguments into a map and sends it
 * through RetrofitService. The subscriber reports failures to the view as a network error. On a
 * response it hides loading, then passes the returned code string to the view on success, or
 * toasts the server's message otherwise.
 */
package com.xy.zs.xingye.activity.presenter;

import com.xy.zs.xingye.activity.view.IGenerateCodeView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class GenerateCodePresenter {
    private IGenerateCodeView mView;

    /**
     * The view receives every callback, and it is also handed to BaseSubscriber.
     */
    public GenerateCodePresenter(IGenerateCodeView view) {
        mView = view;
    }

    /**
     * 获取访客通行码
     */
    public void getVisitOpenDoorUrl(String houseId,String seatId,String name,String mobile,String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(UserManager.getUserId()));
        params.put("house_id", houseId);
        params.put("seat_id", seatId);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("end_time", endTime);
        RetrofitService.getVisitOpenDoorUrl(params).subscribe(new BaseSubscriber<BaseCallModel<String>>(mView) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base class has handled the error, so the view shows its own
                // network-error state as well.
                mView.showNetError();
            }

            @Override
            public void onNext(BaseCallModel<String> model) {
                super.onNext(model);
                // Loading is hidden before the success check, so the indicator goes away in both
                // branches.
                mView.hideLoading();
                if (model.isSuccess()) {
                    mView.onGetVisitOpenDoorUrl(model.code);
                }else {
                    ToastUtils.showToast(model.message);
                }
            }
        });
    }
}
