package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface OrderListener extends IBaseView {
    /**
     * The order was taken; msg is the server's message.
     */
    void onSuccess(String msg);
}
