package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface UploadIDUPView extends IBaseView {
    /**
     * The front of the ID card was uploaded.
     */
    void upIDUPSuccess(String msg);
}
