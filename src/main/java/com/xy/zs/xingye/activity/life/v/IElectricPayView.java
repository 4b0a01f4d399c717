/*
 * Screen callbacks that receive a list of Money price entries and a RestElectricBean, each through
 * its own method, on top of the base view contract.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.activity.life.bean.Money;
import com.xy.zs.xingye.bean.RestElectricBean;

import java.util.List;

public interface IElectricPayView extends IBaseView {
    void onGetPriceList(List<Money> list);
    void onGetRestElectricBean(RestElectricBean bean);
}
