/*
 * Data-loading view for lists of BXOrder, plus a handler for showing no data.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.bean.BXOrder;

import java.util.List;

public interface GetBXOrderListView extends ILoadDataView<List<BXOrder>> {
    void showNoData();
}
