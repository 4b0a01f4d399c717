package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface PayStatusView extends IBaseView {
    /**
     * The order is paid; orderSn is the order number the server returned.
     */
    void onPayStatusSuccess(String orderSn);

    void onPayStatusError(String msg);
}
