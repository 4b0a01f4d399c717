/*
 * View callback: an OrderCount on success, or a message string on error.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.bean.OrderCount;

public interface OrderCountView extends IBaseView {
    void onSuccess(OrderCount count);

    void onError(String msg);
}
