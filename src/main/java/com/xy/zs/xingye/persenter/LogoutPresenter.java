/*
 * Calls the logout endpoint and, when the response reports success, passes the server's message to
 * the LogoutView's loadSuccess.
 */
package com.xy.zs.xingye.persenter;

import android.app.Activity;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.LogoutView;

public class LogoutPresenter {

    private LogoutView mView;
    private Activity context;

    public LogoutPresenter(Activity context,LogoutView mView) {
        this.mView = mView;
        this.context = context;
    }

    public void getData(){
        RetrofitService.logout().subscribe(new BaseSubscriber<BaseCallModel>(mView) {
            @Override
            public void onNext(BaseCallModel model) {
                super.onNext(model);
                // An unsuccessful response gives the view no callback from this method; only the
                // base subscriber's onNext sees it.
                if(model.isSuccess()){
                    mView.loadSuccess(model.message);
                }
            }
        });
    }
}
