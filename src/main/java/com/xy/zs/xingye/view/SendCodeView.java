package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface SendCodeView extends IBaseView {
    /**
     * The code was sent; msg is the server's message.
     */
    void onsendSuccess(String msg);
}
