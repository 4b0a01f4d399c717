/*
 * Receives the item list of one work order from the order detail presenter, adding that callback
 * to the base view contract.
 */
package com.xy.zs.xingye.mine.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.mine.bean.MyWorkOrderDetailItemBean;

import java.util.List;

public interface IMyOrderDetailView extends IBaseView{

  void onGetOrderDetail(List<MyWorkOrderDetailItemBean> beanList);

}
