/*
 * Resets a forgotten password with a phone number, a verification code and a new password, and
 * passes the server's message to the view on success. All three values are fixed at construction.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.view.ForgetPwdView;

import rx.functions.Action0;

public class ForgetPwdPresenter {

    private ForgetPwdView mView;
    private String code;
    private String pwd;
    private String tell;

    /**
     * The parameter order is tell, code, pwd, which matches the order forgetPwd receives them in.
     */
    public ForgetPwdPresenter(ForgetPwdView view, String tell, String code, String pwd) {
        this.mView = view;
        this.code = code;
        this.pwd = pwd;
        this.tell = tell;
    }

    public void getData() {
        // doOnSubscribe shows loading when this request is subscribed.
        RetrofitService.forgetPwd(tell, code, pwd)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel alterResultBaseCallModel) {
                        super.onNext(alterResultBaseCallModel);
                        // A reply whose isSuccess is false gets no callback from this class.
                        if (alterResultBaseCallModel.isSuccess())
                            mView.forgetSuccess(alterResultBaseCallModel.message);
                    }
                });
    }


}
