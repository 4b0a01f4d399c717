/*
 * Loads the buildings for one city id and passes the list to the view when the reply succeeds. The
 * city id is fixed at construction. Each buildingList call asks for that same city.
 */
package com.xy.zs.xingye.persenter;

import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.view.BuildingView;

import java.util.List;

import rx.functions.Action0;

public class BuildingPresenter {

    private BuildingView mView;
    private String cityid;


    public BuildingPresenter(BuildingView view, String cityid) {
        this.mView = view;
        this.cityid = cityid;
    }

    public void buildingList() {
        // doOnSubscribe shows loading when the subscription starts.
        RetrofitService.buildingList(cityid)
                .doOnSubscribe(new Action0() {
                    @Override public void call() {
                        mView.showLoading();
                    }
                })
                .subscribe(new BaseSubscriber<BaseCallModel<List<Building>>>(mView) {
                    @Override
                    public void onNext(BaseCallModel<List<Building>> listBaseCallModel) {
                        super.onNext(listBaseCallModel);
                        // The list is passed on as it arrived, so the view may receive null or an
                        // empty list. A failed reply gets no callback from this class.
                        if (listBaseCallModel.isSuccess())
                            mView.onBuildingSuccess(listBaseCallModel.code);
                    }
                });
    }


}
