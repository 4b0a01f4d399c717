/*
 * View callback: one BXOrder on success, or a message string on error.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.BXOrder;

public interface OrderView extends IBaseView {
    void onSuccess(BXOrder order);

    void onError(String msg);
}
