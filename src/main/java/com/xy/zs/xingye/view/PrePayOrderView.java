/*
 * View callback that receives a PayResult on success.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.PayResult;

public interface PrePayOrderView extends IBaseView {
    void onSuccess(PayResult result);
}
