/*
 * Data-loading view for lists of ParkRecord, plus a handler for showing no data.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.bean.ParkRecord;

import java.util.List;

public interface ParkRecordView extends ILoadDataView<List<ParkRecord>> {
    void showNoData();
}
