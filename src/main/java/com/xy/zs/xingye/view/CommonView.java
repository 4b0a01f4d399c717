package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface CommonView extends IBaseView {
    /**
     * The request succeeded; msg is the server's message.
     */
    void onSuccess(String msg);
}
