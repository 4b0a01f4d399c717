/*
 * Logs in with a phone number and password through RetrofitService. On success it stores the user
 * with UserManager, sets the current build from the first pass area, registers a JPush alias for
 * the user and then calls loginSuccess. An unsuccessful response hands the server's message to
 * loginError.
 */
package com.xy.zs.xingye.persenter;

import cn.jpush.android.api.JPushInterface;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.DateUtil;
import com.xy.zs.xingye.view.LoginView;

import java.util.Date;
import java.util.List;

public class LoginPresenter {

    private LoginView mView;
    private String tel,pwd;

    public LoginPresenter(LoginView mView, String tel, String pwd) {
        this.mView = mView;
        this.tel = tel;
        this.pwd = pwd;
    }

    public void getData(){
        RetrofitService.login(tel,pwd).subscribe(new BaseSubscriber<BaseCallModel<User>>(mView) {
            @Override
            public void onNext(BaseCallModel<User> model) {
                super.onNext(model);
                if(model.isSuccess()){
                    UserManager.insertUser(model.code);
                    // Only the first pass area's cert id becomes the current build; a null or
                    // empty list leaves it unchanged.
                    List<ThroughArea> areas = model.code.realmGet$pass_area();
                    if(areas!=null&&areas.size()>0){
                        BuildManager.setCurrentBuildId(areas.get(0).realmGet$cert_id());
                    }
                    // The alias is "xy" followed by the user id read back from UserManager, so
                    // insertUser must already have run; the int parsed from DateUtil.getDay for
                    // the current date is passed as the JPush sequence number.
                    JPushInterface.setAlias(XingYeApplication.getContext(), Integer.valueOf(DateUtil.getDay(new Date())),"xy"+UserManager.getUser().realmGet$user_id());
                    mView.loginSuccess(model.code);
                }else{
                    mView.loginError(model.message);
                }
            }
        });
    }

}
