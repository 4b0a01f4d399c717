package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface UploadWCView extends IBaseView {
    /**
     * The work card picture was uploaded.
     */
    void upWCSuccess(String msg);
}
