/*
 * View callback that receives the list of BuildSeat entries on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.BuildSeat;

import java.util.List;

public interface SeatView extends IBaseView {
    void onSeatSuccess(List<BuildSeat> list);
}
