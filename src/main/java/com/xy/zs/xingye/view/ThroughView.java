/*
 * View callback: a list of ThroughArea on success, plus a handler for showing no data.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.ThroughArea;

import java.util.List;

public interface ThroughView extends IBaseView {
    void onThroughSuccess(List<ThroughArea> areas);

    void showNoData();
}
