/*
 * Load-data view for LifePayRecord lists, plus a callback for when there are no records to show.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.activity.life.bean.LifePayRecord;

import java.util.List;

public interface GetLifePayRecordListView extends ILoadDataView<List<LifePayRecord>> {
    void showNoData();
}
