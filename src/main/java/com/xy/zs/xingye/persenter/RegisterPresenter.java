/*
 * Registers a user from phone number, password and code through RetrofitService.register. On
 * success it stores the returned User with UserManager, sets the JPush alias, then hands the user
 * to the RegisterView. The loading state is shown when the request is subscribed.
 */
package com.xy.zs.xingye.persenter;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.DateUtil;
import com.xy.zs.xingye.view.RegisterView;

import java.util.Date;

import rx.functions.Action0;

public class RegisterPresenter {
    private RegisterView mView;
    private String tel;
    private String pwd;
    private String code;
    private Activity context;

    public RegisterPresenter(Activity context, RegisterView mView, String tel, String pwd, String code) {
        this.mView = mView;
        this.tel = tel;
        this.pwd = pwd;
        this.code = code;
        this.context = context;
    }

    public void getData() {
        RetrofitService.register(tel, pwd, code).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        }).subscribe(new BaseSubscriber<BaseCallModel<User>>(mView) {
            @Override
            public void onNext(BaseCallModel<User> userBaseCallModel) {
                super.onNext(userBaseCallModel);
                if (userBaseCallModel.isSuccess()) {
                    // The user must be stored before the alias call, because the alias reads the
                    // id back through UserManager.getUser rather than from the response.
                    UserManager.insertUser(userBaseCallModel.code);
                    // The alias is "xy" followed by the user id, so user_id 42 gives "xy42"; the
                    // middle argument is today's DateUtil.getDay value parsed with
                    // Integer.valueOf.
                    JPushInterface.setAlias(XingYeApplication.getContext(),
                            Integer.valueOf(DateUtil.getDay(new Date())),
                            "xy" + UserManager.getUser().user_id);
                    mView.load(userBaseCallModel.code);
                }
            }
        });
    }
}
