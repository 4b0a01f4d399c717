/*
 * Loads the user's account list through RetrofitService and reports it to an AccountListView. The
 * user id is fixed when the presenter is built, and each accountList call sends one request.
 */
package com.xy.zs.xingye.activity.life.p;

import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.life.v.AccountListView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;

import java.util.List;

import rx.functions.Action0;

public class AccountListPresenter {
    private AccountListView mView;
    private int user_id;

    public AccountListPresenter(AccountListView mView, int user_id) {
        this.mView = mView;
        this.user_id = user_id;
    }

    public void accountList() {
        RetrofitService.accountList(user_id)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel<List<Account>>>(mView) {
                    @Override
                    public void onNext(BaseCallModel<List<Account>> bean) {
                        super.onNext(bean);
                        // Only a successful result reaches the view, and the list comes from the
                        // response's code field. Otherwise no view call is made here after
                        // super.onNext.
                        if (bean.isSuccess()) {
                            mView.onAccountSuccess(bean.code);
                        }
                    }
                });
    }
}
