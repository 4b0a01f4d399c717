/*
 * Sends a password change for one user and passes the server's message to the view on success. The
 * user id and the three password strings are captured once at construction. Each getData call
 * sends them unchanged.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.AlterPwdView;

import rx.functions.Action0;

public class AlterPwdPresenter {

    private AlterPwdView mView;
    private String repwd;
    private String pwd;
    private String newpwd;
    int userid;

    /**
     * The parameter order is userid, repwd, newpwd, pwd, which matches the order mofitypassword
     * receives them in but not the order the fields are declared in.
     */
    public AlterPwdPresenter(AlterPwdView view, int userid, String repwd, String newpwd, String pwd) {
        this.mView = view;
        this.repwd = repwd;
        this.pwd = pwd;
        this.newpwd = newpwd;
        this.userid = userid;
    }

    public void getData() {

        // Loading is shown through doOnSubscribe as soon as this request is subscribed.
        RetrofitService.mofitypassword(userid, repwd,newpwd,pwd)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel upDateResultBaseCallModel) {
                        super.onNext(upDateResultBaseCallModel);
                        // Only a successful reply reaches alterSuccess, and failed replies get no
                        // callback from this class.
                        if (upDateResultBaseCallModel.isSuccess())
                            mView.alterSuccess(upDateResultBaseCallModel.message);
                    }
                });
    }
}
