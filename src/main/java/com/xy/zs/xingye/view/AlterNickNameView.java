package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface AlterNickNameView extends IBaseView {
    /**
     * The nickname was changed; msg is the server's message.
     */
    void onAlterNickNameSuccess(String msg);
}
