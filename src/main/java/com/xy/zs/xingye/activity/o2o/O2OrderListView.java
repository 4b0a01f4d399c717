/*
 * Load-data view for paged O2Order lists, plus a hook the presenter calls when the first page is
 * empty.
 */
package com.xy.zs.xingye.activity.o2o;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.bean.O2Order;

import java.util.List;

public interface O2OrderListView extends ILoadDataView<List<O2Order>> {
    void showNoData();
}
