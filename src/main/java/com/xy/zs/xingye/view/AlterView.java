package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface AlterView extends IBaseView {
    /**
     * The change (phone number, order state) was accepted; msg is the server's message.
     */
    void alterSuccess(String msg);
}
