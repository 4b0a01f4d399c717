/*
 * Screen callback that receives the WaterPayOrder once the order request succeeds.
 */
package com.xy.zs.xingye.activity.life.v;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.activity.life.bean.WaterPayOrder;

public interface WaterOrderView extends IBaseView {
    void onWOSuccess(WaterPayOrder waterPayOrder);
}
