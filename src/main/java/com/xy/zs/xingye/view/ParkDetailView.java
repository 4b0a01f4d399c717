/*
 * View callback that receives one ParkRecord on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.ParkRecord;

public interface ParkDetailView extends IBaseView {
    void ParkDetailSuccess(ParkRecord parkRecord);
}
