/*
 * Receives pages of work orders and the results of status changes from the list presenter. A null
 * list marks a failed load, and success tells whether the move to newStatus went through.
 */
package com.xy.zs.xingye.mine.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.mine.bean.MyWorkOrderBean;

import java.util.List;

public interface IMyWorkOrderListView extends IBaseView {

  void onGetOrderList(List<MyWorkOrderBean> list);

  void onChangeOrderStatusResult(int newStatus, boolean success);
}
