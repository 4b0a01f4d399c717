package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.IBaseView;

public interface UploadIDDownView extends IBaseView {
    /**
     * The back of the ID card was uploaded.
     */
    void upIDDownwSuccess(String msg);
}
