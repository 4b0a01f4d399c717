/*
 * View callback that receives the list of Building entries on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.Building;

import java.util.List;

public interface BuildingView extends IBaseView {
    void onBuildingSuccess(List<Building> list);
}
