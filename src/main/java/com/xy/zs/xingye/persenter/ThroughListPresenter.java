/*
 * Fetches a list of ThroughArea entries filtered by status and isface, caches a non-empty result
 * with BuildManager and passes it to a ThroughView. The boolean argument picks whether a
 * pull-to-refresh or the loading indicator is ended.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.view.ThroughView;

import java.util.List;

public class ThroughListPresenter {
    private ThroughView mView;
    private int status;
    /**
     * Integer rather than int, so a caller can pass null through to getThoughList.
     */
    private Integer isface;

    public ThroughListPresenter(ThroughView mView, int status, Integer isface) {
        this.mView = mView;
        this.status = status;
        this.isface = isface;
    }

    public void throughList(boolean b) {
        RetrofitService.getThoughList(status,isface).subscribe(new BaseSubscriber<BaseCallModel<List<ThroughArea>>>(mView) {
            // Overrides onCompleted without calling super, so completion runs nothing here.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(BaseCallModel<List<ThroughArea>> listBaseCallModel) {
                super.onNext(listBaseCallModel);
                if (listBaseCallModel.isSuccess()) {
                    if (listBaseCallModel.code != null && listBaseCallModel.code.size() > 0) {
                        if (b) mView.finishRefresh();
                        else
                            //不刷新状态
                            mView.hideLoading();
                        // Only non-empty lists reach BuildManager.insert, and the insert happens
                        // before the view is notified.
                        BuildManager.insert(listBaseCallModel.code);
                        mView.onThroughSuccess(listBaseCallModel.code);
                    } else {
                        // With no data and b false, hideLoading is not called; only showNoData
                        // runs.
                        if (b) mView.finishRefresh();
                        mView.showNoData();

                    }
                }
            }
        });
    }


}
