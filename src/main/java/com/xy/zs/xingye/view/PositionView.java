/*
 * View callback that receives a PositionResult on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.PositionResult;

public interface PositionView extends IBaseView {
    void onSuccess(PositionResult result);
}
