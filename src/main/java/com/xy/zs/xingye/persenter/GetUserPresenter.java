/*
 * Fetches the signed-in user through RetrofitService, stores it with UserManager, makes the first
 * pass area's cert id the current build in BuildManager, and then reports the user to the
 * GetUserView. The view may be null, so each of its three calls here is guarded, and the user is
 * still stored when there is no view.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.view.GetUserView;

import java.util.List;

public class GetUserPresenter {

    private GetUserView mView;

    public GetUserPresenter(GetUserView view) {
        this.mView = view;
    }

    public void getUser(){
        if(mView!=null){
            mView.showLoading();
        }
        RetrofitService.getUser().subscribe(new BaseSubscriber<BaseCallModel<User>>(mView) {
            @Override
            public void onError(Throwable e) {
                // super.onError runs first so BaseSubscriber's own error handling still applies
                // before the indicator is closed.
                super.onError(e);
                if(mView!=null){
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(BaseCallModel<User> response) {
                super.onNext(response);
                if(mView!=null){
                    // The indicator is closed before the success check, so an unsuccessful
                    // response also ends loading but gets no further callback.
                    mView.hideLoading();
                }
                if(response.isSuccess()){
                    UserManager.insertUser(response.code);
                    // Only the first pass area is used; a null or empty list leaves the current
                    // build id unchanged.
                    List<ThroughArea> areas = response.code.realmGet$pass_area();
                    if(areas!=null&&areas.size()>0){
                        BuildManager.setCurrentBuildId(areas.get(0).realmGet$cert_id());
                    }
                    if(mView!=null){
                        mView.getUserSuccess(response.code);
                    }
                }
            }
        });
    }

}
