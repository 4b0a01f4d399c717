/*
 * Screen callback that receives a QueryWater result when a query succeeds.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.activity.life.bean.QueryWater;

public interface QueryElecView extends IBaseView {
    void onQuerySuccess(QueryWater water);
}
