package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface AlterNameView extends IBaseView {
    /**
     * The name was changed; msg is the server's message.
     */
    void onAlterNameSuccess(String msg);
}
