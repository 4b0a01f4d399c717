/*
 * Deletes one linked account through RetrofitService.delAccount, using the account id fixed at
 * construction, and gives the server message to DelAccountView on success. A different account
 * needs a new presenter.
 */
package com.xy.zs.xingye.activity.life.p;

import com.xy.zs.xingye.activity.life.v.DelAccountView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;

public class DelAccountPresenter {
    private DelAccountView mView;
    private int account_id;

    public DelAccountPresenter(DelAccountView mView, int account_id) {
        this.mView = mView;
        this.account_id = account_id;
    }

    public void delAccount() {
        RetrofitService.delAccount(account_id)
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel bean) {
                        super.onNext(bean);
                        // On a failed result nothing more is done here after super.onNext.
                        if (bean.isSuccess()) {
                            mView.onDelAccountSuccess(bean.message);
                        }
                    }
                });
    }
}
