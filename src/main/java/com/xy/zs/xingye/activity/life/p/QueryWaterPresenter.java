/*
 * Queries the water balance through RetrofitService.queryWater, using the account id fixed at
 * construction, and passes the QueryWater result to a QueryElecView on success. Each queryWater
 * call sends one request for that same account.
 */
package com.xy.zs.xingye.activity.life.p;

import com.xy.zs.xingye.activity.life.bean.QueryWater;
import com.xy.zs.xingye.activity.life.v.QueryElecView;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;

public class QueryWaterPresenter {
    private QueryElecView mView;
    int account_id;

    public QueryWaterPresenter(QueryElecView mView, int account_id) {
        this.mView = mView;
        this.account_id = account_id;
    }

    public void queryWater() {
        RetrofitService.queryWater(account_id)
                .subscribe(new BaseSubscriber<BaseCallModel<QueryWater>>(mView) {
                    @Override
                    public void onNext(BaseCallModel<QueryWater> bean) {
                        super.onNext(bean);
                        // Only successful results reach onQuerySuccess. For others, nothing more
                        // is done here after super.onNext.
                        if (bean.isSuccess()) {
                            mView.onQuerySuccess(bean.code);
                        }
                    }
                });
    }
}
