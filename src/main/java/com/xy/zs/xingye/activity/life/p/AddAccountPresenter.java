/*
 * Sends the parameters in map to RetrofitService.addAccount and, on a successful response, passes
 * the server message to AddAccountView. The caller builds the map and it is kept as given, so
 * every addAccount call resends the same values.
 */
package com.xy.zs.xingye.activity.life.p;

import com.xy.zs.xingye.activity.life.v.AddAccountView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;

import java.util.Map;

public class AddAccountPresenter {
    private AddAccountView mView;
    Map<String, Object> map;

    public AddAccountPresenter(AddAccountView mView, Map<String, Object> map) {
        this.mView = mView;
        this.map = map;
    }

    public void addAccount() {
        RetrofitService.addAccount(map)
                .subscribe(new BaseSubscriber<BaseCallModel>(mView) {
                    @Override
                    public void onNext(BaseCallModel bean) {
                        super.onNext(bean);
                        // On a failed result nothing more is done here after super.onNext.
                        if (bean.isSuccess()) {
                            mView.onAddAccountSuccess(bean.message);
                        }
                    }
                });
    }
}
