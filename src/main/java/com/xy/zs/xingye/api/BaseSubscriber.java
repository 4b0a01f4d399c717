/*
 * Routes request outcomes to an IBaseView: completion and errors hide the loading indicator, while
 * errors and non-200 status codes are reported through loadError. Status 205 asks the view to log
 * in again. onNext casts each item to BaseCallModel, so T must be a BaseCallModel.
 */
package com.xy.zs.xingye.api;

import android.widget.ProgressBar;
import android.widget.Toast;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.utils.NetUtil;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<T> {
    private IBaseView mView;
    private ProgressBar progressBar;

    public BaseSubscriber() {

    }

    public BaseSubscriber(IBaseView view) {
        mView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With no network available, a toast is shown and onCompleted is called at once to hide
        // the loading indicator.
        if (!NetUtil.isNetworkAvailable(XingYeApplication.getContext())) {
            Toast.makeText(XingYeApplication.getContext(), "当前网络不可用，请检查网络情况", Toast.LENGTH_SHORT).show();
            onCompleted();
        }
    }

    @Override
    public void onCompleted() {
        mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        mView.hideLoading();
        mView.loadError(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        BaseCallModel model = (BaseCallModel) t;
        switch (model.status) {
            case 200:

                break;
            case 205:
                mView.reLogin();
                break;
            default:
                mView.loadError(model.message);
                break;
        }
    }
}
